/*
 * Files a fetched page of replies into the post detail under one parent id, which the kind picks,
 * then runs the completion through the safe invoker.
 */
package commentcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.ListData
import com.syrino.android.features.content.shared.data.PostDetail
import java.io.Serializable
import timber.log.Timber

/**
 * Takes a fetched reply thread into [detail] (kind 4: the thread of the target comment's parent),
 * then runs [onComplete].
 */
class ChildCommentsCallback(
    private val detail: PostDetail,
    private val comment: CommentData,
    private val kind: Int,
    private val onComplete: MNAction?
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        // A value that is not a ListData throws ClassCastException before the detail changes;
        // erasure leaves the element type unchecked here.
        @Suppress("UNCHECKED_CAST")
        val replies = t as ListData<CommentData>
        when (kind) {
            4 -> {
                // A target with id 42 that replies to 7 files its thread under 7, beside the
                // target.
                detail.addReplies(comment.replyToId, replies)
                Timber.d("Fetched ${replies.items.size} replies around target (child) comment.")
                MNCallback.safeInvoke(onComplete)
            }
            else -> {
                detail.addReplies(comment.id, replies)
                MNCallback.safeInvoke(onComplete)
            }
        }
    }
}
