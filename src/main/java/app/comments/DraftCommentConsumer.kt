/*
 * Logs which kind of comment post succeeded, then submits the returned comment data to the draft
 * together with the onPosted consumer.
 */
package app.comments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.CommentData
import com.syrino.android.features.content.shared.data.DraftComment

import java.io.Serializable

import timber.log.Timber

/**
 * A single multiplexed [MNConsumer] handling a posted comment; [kind] selects
 * the updated, child or root comment case.
 */
class DraftCommentConsumer(
    private val draft: DraftComment,
    private val onPosted: MNConsumer<CommentData>,
    private val kind: Int
) : MNConsumer<CommentData>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(commentData: CommentData) {
        // All three branches call draft.submit the same way; kind changes only the log message.
        // Any value other than 0 or 1 is logged as a root comment.
        when (kind) {
            0 -> {
                Timber.d("Comment Updated!")
                draft.submit(commentData, onPosted)
            }
            1 -> {
                Timber.d("New Child Comment Posted!")
                draft.submit(commentData, onPosted)
            }
            else -> {
                Timber.d("New Root Comment Posted!")
                draft.submit(commentData, onPosted)
            }
        }
    }
}
