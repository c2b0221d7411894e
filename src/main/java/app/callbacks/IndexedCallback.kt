package app.callbacks

import com.syrino.android.app.callbacks.MNAction

/**
 * Success callback chosen by [kind]; kind 28 ends a user's settings commit, which needs no follow-up.
 */
class IndexedCallback(val kind: Int) : MNAction {
    override fun runThrows() {
        when (kind) {
            // The change was saved on the server; nothing more to do.
            28 -> Unit
            else -> Unit
        }
    }
}
