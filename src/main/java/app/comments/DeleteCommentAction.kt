/*
 * Runs after a comment is deleted: it first repairs the post's comment ranges, then removes the
 * comment's item, and finally settles whether the current user has still commented on the post.
 * Ranges are keyed by parent id, with -1L for root comments. If the deleted comment ended its
 * range, the range shrinks to the previous item or is dropped, and the range keyed by the
 * comment's own id is removed as well. A DetailAction is then run, either through the user refresh
 * handlers when a CommentPagerItem remains or directly after toggleCommentedOnPost.
 */
package app.comments

import actions.DetailAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.User
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.detail.data.BaseDetailItem
import com.syrino.android.features.detail.data.CommentItem
import com.syrino.android.features.detail.data.CommentPagerItem
import com.syrino.android.presenters.utils.SubscriptionHandler
import handlers.RefreshSuccessHandler
import java.io.Serializable
import kotlin.math.max
import timber.log.Timber

class DeleteCommentAction(
    val comment: Comment,
    val detail: PostDetail,
    val position: Int,
    val subscriptionHandler: SubscriptionHandler,
    val callback: MNAction
) : MNAction, Serializable {

    override fun runThrows() {
        Timber.d("Deleted Comment")
        val map = detail.commentRanges
        val commentRange: CommentRange? = map[comment.parentId]
        val commandComponentModel = detail
        val commentItems = commandComponentModel.items
        // The deleted comment closed its range, so the range now ends at the item before it
        if (commentRange != null && comment.id == commentRange.lastId) {
            // The comment is still in the list here, so position - 1 is the item just before it:
            // position 5 reads index 4, and max keeps position 0 at index 0.
            val previousIndex = max(0, position.toInt() - 1)
            val any = commentItems.get(previousIndex) as BaseDetailItem?
            if (any is CommentItem) {
                val previousRange: CommentRange? = map[comment.parentId]
                // A range whose first and last IDs match held only the deleted comment, so it is
                // removed rather than shortened.
                if (previousRange?.firstId == previousRange?.lastId) {
                    map.remove(comment.parentId)
                } else if (previousRange != null) {
                    previousRange.lastId = any.id
                }
            } else {
                // If the preceding item is not a comment, the root-level range -1L is removed.
                map.remove(-1L)
            }
        }

        val id: Long = comment.id
        if (comment.parentId == -1L) {
            commentItems.removeAt(position)
        } else {
            // Replies sit under their parent's item, so they are removed by parent and child index
            // instead of by position.
            val parentLoc = commandComponentModel.findCommentIndex(comment.parentId)
            val childLoc = commandComponentModel.findCommentChildIndex(comment.id)
            commentItems.removeChild(parentLoc, childLoc)
        }

        // Drops the range keyed by the deleted comment's own id, which tracks its replies.
        map.remove(id)
        val taggedAction = DetailAction(
            25,
            commandComponentModel,
            comment,
            callback,
            false
        )
        val hasPagerItem = commentItems.any { it is CommentPagerItem }
        // With a pager item present, the user is refreshed and the handlers receive taggedAction,
        // so toggleCommentedOnPost is skipped on this path.
        if (hasPagerItem) {
            User.current().refresh(
                subscriptionHandler,
                onSuccess = RefreshSuccessHandler(taggedAction, 13),
                onError = RefreshErrorHandler(taggedAction, 1)
            )
            return
        }

        val postId = commandComponentModel.post.postId
        var found = false
        for (item in commentItems) {
            if (item is CommentItem) {
                if (item.comment.isUserComment) {
                    found = true
                    break
                }
            }
        }

        User.current().toggleCommentedOnPost(postId, found)
        taggedAction.run()

    }
}
