package app.actions

import com.syrino.android.app.callbacks.MNAction

import java.io.Serializable

/**
 * The click of one row of a comment's "more" dialog, chosen by [kind]: 1 edit, 2 report, 3 delete;
 * each runs the [action] the dialog was given for that row.
 */
class CommentActionCallback(private val kind: Int, private val action: MNAction) : () -> Unit, Serializable {
    override fun invoke() {
        when (kind) {
            1 -> action.run()
            2 -> action.run()
            else -> action.run()
        }
    }
}
