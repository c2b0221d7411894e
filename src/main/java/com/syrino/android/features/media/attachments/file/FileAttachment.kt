/*
 * Wraps a downloadable asset as an attachment, reading its name and URL from the asset;
 * asAssetData is a static accessor for Java callers.
 */
package com.syrino.android.features.media.attachments.file

import com.syrino.android.data.json.AssetData
import com.syrino.android.features.media.attachments.BaseAttachment

/**
 * A file members can download.
 */
class FileAttachment(val asset: AssetData) : BaseAttachment() {

    companion object {
        @JvmStatic
        fun asAssetData(attachment: FileAttachment): AssetData = attachment.asset
    }

    val fileName: String
        get() = asset.name

    val url: String
        get() = asset.assetUrl

    /**
     * A blank URL makes the file empty even when it has a name.
     */
    override val isEmpty: Boolean
        get() = asset.assetUrl.isBlank()

    override fun toString(): String = "File $fileName"
}
