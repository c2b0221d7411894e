package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.reactions.data.UserReactionsRepository

import java.io.Serializable

/**
 * Choices of a comment's options menu on the post screen; the order of the constructor's
 * arguments selects the choice. Made with the comment first, it takes the emoji the member picked
 * and reacts to the comment with it (or takes that reaction back); made with the screen first, it
 * starts editing the comment.
 */
class CommentMenuAction private constructor(
    val model: CommentModel,
    val fragment: PostDetailFragment,
    val kind: Int
) : MNAction, (String) -> Unit, Serializable {

    constructor(model: CommentModel, fragment: PostDetailFragment) : this(model, fragment, 0)

    constructor(fragment: PostDetailFragment, model: CommentModel) : this(model, fragment, 1)

    /** The emoji picked (kind 0). */
    override fun invoke(emoji: String) {
        if (kind != 0) return
        val comment = model.comment
        val mine = UserReactionsRepository.getReactionsByTypeAndId(TargetableType.COMMENT, comment.id).map { it.emoji }
        comment.updateReactions(emoji, mine) { fragment.notifyCommentChanged(comment) }
    }

    /** Edit chosen (kind 1). */
    override fun runThrows() {
        when (kind) {
            1 -> fragment.startEdit(model.comment)
            else -> Unit
        }
    }
}
