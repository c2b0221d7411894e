/*
 * Handles the two outcomes of committing a quick-post draft. On success it syncs the original
 * post, deletes the saved draft for new posts, resets the draft and hands the post data to
 * onPosted. On a failed asset upload it either warns the user or reports the error through
 * onPosted when nothing else remains to post.
 */
package app.comments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PostData
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.models.utils.ToastUtil

import java.io.Serializable

import timber.log.Timber

/**
 * A single multiplexed [MNConsumer] for committing a quick post; [kind] selects
 * the created-post case or the failed asset upload case.
 */
class DraftQuickPostConsumer(
    private val draft: DraftQuickPost,
    private val onPosted: MNConsumer<Any>,
    private val kind: Int
) : MNConsumer<Any>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(result: Any) {
        when (kind) {
            0 -> {
                val postData = result as PostData
                Timber.d("Post creation was successful!")
                // Only a non-empty original post, as when editing, is updated from the server's
                // post data.
                if (draft.originalPost.isNotEmpty) {
                    draft.originalPost.updateFromPostData(postData)
                }

                if (!draft.isEditing) {
                    val hasQuestion = draft.questionTag.isNotEmpty()
                    // The stored draft is deleted only when not editing; whether a question tag is
                    // set is passed to the delete call.
                    DraftQuickPost.deleteDraftQuickPost(hasQuestion)
                }

                // The draft is reset before onPosted receives the post data.
                draft.reset()
                onPosted.accept(postData)
            }
            else -> {
                val commandError = result as CommandError
                Timber.w("Failed to upload pending asset!")
                // When content remains, the failure is surfaced only as an image or video warning
                // and onPosted is not called here. With no content, the command error goes to
                // onPosted.
                if (draft.hasContent()) {
                    Timber.w("Continuing commit without asset...")
                    if (draft.hasPendingImageAsset) {
                        ToastUtil.showWarning(R.string.quick_post_error_image_save_message)
                    } else {
                        ToastUtil.showWarning(R.string.quick_post_error_video_save_message)
                    }
                } else {
                    Timber.e("Aborting commit. Without the attachment, there is nothing to actually post!")
                    onPosted.accept(commandError)
                }
            }
        }
    }
}
