package com.syrino.android.features.content.shared.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.CommentData
import com.syrino.android.extensions.empty
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * A comment being written on the post [postId]: a new top-level comment, a reply to
 * [replyToComment], or the new text of [editedComment].
 */
class DraftComment(val postId: Long) : BaseDraft() {

    var replyToComment: Comment? = null
        private set

    var editedComment: Comment? = null
        private set

    override val isDirty: Boolean
        get() = when {
            isEditing -> content != editedComment?.text || isAttachmentDirty
            else -> hasContent() || hasUploadedAsset
        }

    val isReply: Boolean
        get() = replyToComment != null

    override val hasExistingImage: Boolean
        get() = editedComment?.hasGif == true

    /**
     * The next commit answers [comment].
     */
    fun replyTo(comment: Comment?) {
        replyToComment = comment
    }

    /**
     * The draft becomes [comment]'s text, to change it.
     */
    fun edit(comment: Comment) {
        resetAttachment()
        editedComment = comment
        replyToComment = null
        isEditing = true
        updateContent(comment.text)
    }

    /**
     * Sends the comment; [onPosted] gets it as the server saved it.
     */
    fun commit(handler: SubscriptionHandler, onPosted: MNConsumer<CommentData>, onError: MNConsumer<CommandError>) {
        val edited = editedComment
        val replyToId = replyToComment?.let { if (it.isParent) it.id else it.parentId } ?: -1L
        val assetId = newAsset()?.id
        if (edited != null) {
            NetworkPresenter.updateComment(handler, postId, edited.id, content, assetId, deleteExistingAttachment,
                { submit(it, onPosted) }, onError)
        } else {
            NetworkPresenter.createComment(handler, postId, replyToId, content, assetId,
                { submit(it, onPosted) }, onError)
        }
    }

    /**
     * The server saved the comment: the draft starts over empty.
     */
    fun submit(commentData: CommentData, onPosted: MNConsumer<CommentData>) {
        Timber.d("Comment ${commentData.id} saved")
        reset()
        onPosted.accept(commentData)
    }

    fun reset() {
        isEditing = false
        editedComment = null
        replyToComment = null
        resetAttachment()
        updateContent(String.empty())
    }
}
