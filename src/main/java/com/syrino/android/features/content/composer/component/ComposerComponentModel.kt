package com.syrino.android.features.content.composer.component

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The text and attachment of the post being written ([draftPost]). While the member types a name
 * after "@", [onMentionSearch] is told what to look for; picking a member mentions them.
 */
class ComposerComponentModel(val draftPost: DraftQuickPost) : BaseComponentModel<ComposerComponentModel>() {

    var hint: MNString = MNString.EMPTY

    /**
     * What follows the "@" being typed, or null when no mention is being typed.
     */
    var onMentionSearch: ((String?) -> Unit)? = null

    /**
     * Runs after each change of the draft's text.
     */
    var onContentChanged: (() -> Unit)? = null

    /**
     * Takes a number the composer's pickers hand back (such as a picked poll choice count).
     */
    val intValueConsumer = MNConsumer<Int> { markDirty() }

    /** How far the attachment's upload has gone, in percent. */
    var uploadProgress: Int = 0
        private set

    /** Takes the upload's progress, in percent; the composer is drawn again with it. */
    val progressConsumer = MNConsumer<Int> {
        uploadProgress = it
        markDirty()
    }

    /**
     * A member picked among the suggestions, to put in the text.
     */
    var pendingMention: MemberData? = null
        private set

    fun mention(member: MemberData) {
        pendingMention = member
        markDirty()
    }

    fun consumePendingMention(): MemberData? = pendingMention.also { pendingMention = null }
}
