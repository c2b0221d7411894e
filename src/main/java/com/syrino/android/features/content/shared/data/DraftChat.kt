package com.syrino.android.features.content.shared.data

/**
 * A message being written in a conversation.
 */
class DraftChat : BaseDraft() {
    override val isDirty: Boolean
        get() = hasContent() || hasUploadedAsset || hasPendingAsset

    override val imageAssetStyle: String
        get() = "chat"
}
