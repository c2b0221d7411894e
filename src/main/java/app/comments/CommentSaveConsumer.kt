/*
 * Handles the outcome of a comment save or of a failed coursework request, with the type fixed by
 * whichever secondary constructor built the object: 0 for a PostDetail and 1 for a
 * CourseworkCompositeModel. For type 0 the saved CommentData becomes a Comment. With flag set, the
 * comment is new: it is either added to the loaded list or, when the post's ranges show more
 * comments below its position, it triggers a refetch of that thread. With flag clear, it replaces
 * the comment in its existing item. Any other type stores a CourseworkRetry on the model. The
 * primary and secondary fields are typed Serializable and are cast back to MNConsumer or MNAction
 * according to type.
 */
package app.comments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.CommentData
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.detail.data.CommentItem
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable
import retry.CourseworkRetry

/**
 * The constructor is private, so type always matches the target and callback classes that the two
 * public constructors pair with it. Those two constructors take flag and subscriptionHandler in
 * opposite order.
 */
class CommentSaveConsumer private constructor(
    val type: Int,
    val subscriptionHandler: SubscriptionHandler,
    val flag: Boolean,
    val target: Any,
    val primary: Serializable,
    val secondary: Serializable
) : MNConsumer<Any>, Serializable {

    constructor(
        target: PostDetail,
        flag: Boolean,
        subscriptionHandler: SubscriptionHandler,
        primary: MNConsumer<Any?>,
        secondary: MNConsumer<Any?>
    ) : this(
        0,
        subscriptionHandler,
        flag,
        target,
        primary,
        secondary
    )

    constructor(
        target: CourseworkCompositeModel,
        subscriptionHandler: SubscriptionHandler,
        flag: Boolean,
        primary: MNAction,
        secondary: MNAction
    ) : this(
        1,
        subscriptionHandler,
        flag,
        target,
        primary,
        secondary
    )

    override fun acceptThrows(result: Any) {
        val target = target
        val secondary = secondary
        val primary = primary
        when (type) {
            0 -> {
                val data = result as CommentData
                val detail = target as PostDetail
                val internal = Comment.create(detail.post, data)
                // Secondary receives the saved comment's id, while primary is only handed on to
                // the fetch calls as their third argument.
                val callback = secondary as MNConsumer<Any?>
                if (flag) {
                    if (internal.isParent) {
                        // The root-level range is keyed -1L. If comments remain unloaded below it,
                        // the range is dropped and the root comments are fetched again instead of
                        // the new comment being appended locally.
                        if (detail.countCommentsBelow(-1L) > 0) {
                            detail.commentRanges.remove(-1L)
                            detail.fetchComments<Any>(subscriptionHandler, CommentFetchedCallback(callback, internal, 0), primary as MNConsumer<Any?>)
                        } else {
                            detail.addComment(data)
                            MNCallback.safeInvoke(callback, internal.id)
                        }
                    } else {
                        // Replies use the range keyed by their parent's id, and
                        // CommentFetchedCallback gets mode 1 here versus 0 for root comments.
                        if (detail.countCommentsBelow(internal.parentId) > 0) {
                            detail.commentRanges.remove(internal.parentId)
                            detail.fetchChildComments<Any>(
                                subscriptionHandler,
                                internal.parentId,
                                CommentFetchedCallback(callback, internal, 1),
                                primary as MNConsumer<Any?>
                            )
                        } else {
                            detail.addComment(data)
                            MNCallback.safeInvoke(callback, internal.id)
                        }
                    }
                    // No success toast is shown while the comment's video is still processing.
                    if (!internal.isVideoProcessing) {
                        ToastUtil.showDefault(R.string.post_comment_added_success)
                    }
                } else {
                    // A negative index skips the in-place update, but the callback below still
                    // gets the id.
                    val location = detail.findCommentIndex(internal.id)
                    if (location > -1) {
                        val item = detail.items.get(location) as CommentItem
                        item.comment = internal
                    }
                    MNCallback.safeInvoke(callback, internal.id)
                    if (!internal.isVideoProcessing) {
                        ToastUtil.showDefault(R.string.post_comment_update_success)
                    }
                }
            }
            else -> {
                val error = result as CommandError
                val consumer = primary as MNAction
                val consumer2 = secondary as MNAction
                val target = target as CourseworkCompositeModel
                // A failure only stores on retryAction a CourseworkRetry built from the same
                // model, handler, flag and both actions; nothing runs here.
                target.retryAction = CourseworkRetry(target, subscriptionHandler, flag, consumer, consumer2)
            }
        }

    }

}
