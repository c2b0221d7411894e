package commentcomponents

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import java.io.Serializable
import timber.log.Timber

/**
 * An action of a comment's more menu on its row; kind 2 (report) opens the app's
 * report-a-problem page for the comment.
 */
class CommentComponentAction(
    private val model: CommentModel,
    private val component: CommentComponent,
    private val kind: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            2 -> {
                Timber.d("Comment [${model.comment.id}] Reported")
                AppUtil.openZendeskSupport()
            }
            else -> AppUtil.openZendeskSupport()
        }
    }
}
