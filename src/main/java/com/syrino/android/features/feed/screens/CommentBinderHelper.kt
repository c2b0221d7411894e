package com.syrino.android.features.feed.screens

import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.extensions.baseEmoji
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.utils.DialogUtil

/**
 * What the parts of a comment on a post's detail page do when tapped.
 */
object CommentBinderHelper {

    /**
     * The member reacts to the comment, or takes back their reaction of the emoji's kind.
     */
    @JvmStatic
    fun performPeopleReactionClick(component: CommentComponent, comment: Comment, model: CommentModel) {
        EmojiPickerDialog { emoji ->
            val mine = UserReactionsRepository.getReactionsByTypeAndId(TargetableType.COMMENT, comment.id)
            val existing = mine.find { it.baseEmoji == emoji.baseEmoji }
            val reaction = CurrentUserEmojiReactionData(emoji.baseEmoji, existing?.emoji ?: emoji).apply { targetableId = comment.id }
            if (existing != null) {
                UserReactionsRepository.removeReaction(reaction, TargetableType.COMMENT)
            } else {
                UserReactionsRepository.addReaction(reaction, TargetableType.COMMENT)
            }
            NetworkPresenter.updateReaction(component, TargetableType.COMMENT, comment.id, reaction.baseEmoji, reaction.emoji, existing != null,
                { data ->
                    comment.data.reactions = data.reactions
                    model.markDirty()
                },
                { error ->
                    if (existing != null) {
                        UserReactionsRepository.addReaction(existing, TargetableType.COMMENT)
                    } else {
                        UserReactionsRepository.removeReaction(reaction, TargetableType.COMMENT)
                    }
                    DialogUtil.showError(error)
                })
        }.show()
    }

    /**
     * Tapping the reply count of a comment loads its replies.
     */
    @JvmStatic
    fun performReplyIconClick(component: CommentComponent, fragment: PostDetailFragment, model: CommentModel, adapter: PostDetailAdapter) {
        val comment = model.comment
        if (comment.isParent && comment.numReplies > 0 && fragment.postDetail.countCommentsBelow(comment.id) == 0 &&
            fragment.postDetail.comments.none { it.parentId == comment.id }) {
            component.binding.commentAction.toggleBusy(true)
            fragment.postDetail.fetchChildComments(fragment, comment.id, {
                component.binding.commentAction.toggleBusy(false)
                adapter.notifyDataSetChanged()
            }, { error ->
                component.binding.commentAction.toggleBusy(false)
                DialogUtil.showError(error)
            })
        } else {
            fragment.startReply(comment)
        }
    }

    @JvmStatic
    fun performReplyClick(fragment: PostDetailFragment, model: CommentModel) {
        fragment.startReply(model.comment)
    }

    /**
     * Shows the comment's image, or opens its file or link.
     */
    @JvmStatic
    fun openMiniViewer(comment: Comment, media: Any) {
        when (media) {
            is String -> if (comment.hasGif && media == comment.gifUrl) ViewImageDialog.createUsingUrl(media).show() else UrlUtil.handleUrl(media)
            is FileAttachment -> UrlUtil.handleUrl(media.url)
        }
    }

    /**
     * The member's options for the comment: change it (their own), delete it (their own, or as a
     * host).
     */
    @JvmStatic
    fun performOptionsIconClick(
        component: CommentComponent,
        adapter: PostDetailAdapter,
        holder: RecyclerView.ViewHolder,
        comment: Comment,
        fragment: PostDetailFragment
    ) {
        val options = ArrayList<Pair<String, () -> Unit>>()
        if (comment.isUserComment) {
            options.add(fragment.getString(R.string.edit_comment) to { fragment.startEdit(comment) })
        }
        if (comment.isUserComment || comment.card.isHostOrModeratorOrCreator) {
            options.add(fragment.getString(R.string.delete_comment) to {
                component.binding.commentAction.toggleBusy(true)
                comment.card.deleteComment(fragment, comment, {
                    fragment.postDetail.deleteComment(comment)
                    adapter.notifyDataSetChanged()
                }, { error ->
                    component.binding.commentAction.toggleBusy(false)
                    DialogUtil.showError(error)
                })
            })
        }
        if (options.isEmpty()) return
        AlertDialog.Builder(component.viewContext)
            .setItems(options.map { it.first }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                options[which].second()
            }
            .show()
    }
}
