package app.comments

import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import java.io.Serializable

/**
 * Runs once the server answered a reaction on the comment of [component], chosen by [kind]:
 * kind 1 shows the comment's reactions as they now stand, with [userReactions] as the member's.
 */
class CommentReactionsCallback(
    val component: CommentComponent,
    val userReactions: List<String>,
    val kind: Int
) : () -> Unit, Serializable {
    override fun invoke() {
        when (kind) {
            else -> component.refreshReactions((component.model as CommentModel).reactions, userReactions)
        }
    }
}
