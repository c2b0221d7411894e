package listeners

import android.content.Intent

import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.navigation.FragmentNavigator

/** What closing a dialog does; [kind] selects it. */
class SwitchingDismissListener(val kind: Int) : OnDialogDismissListener {
    override fun onDismiss(returnIntent: Intent?) {
        when (kind) {
            // The host approved the paid request: the waiting screen is left for the bundle's
            // next gate.
            2 -> FragmentNavigator.handleBackPressed()
            else -> Unit
        }
    }
}
