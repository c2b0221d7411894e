package app.dialogs

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator

import java.io.Serializable

/**
 * Dismissal of the info dialog shown when a bundle can no longer be bought (kind 16 from a plan
 * screen, kind 23 from the product list popup): the screen that offered it is closed.
 */
class DialogDismissAction(val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> FragmentNavigator.handleBackPressed()
        }
    }
}
