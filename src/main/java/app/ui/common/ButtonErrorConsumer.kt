/*
 * Handles a failed command for a legacy button: the result is cast to a CommandError and shown in
 * an error dialog, then the button's model is put back to idle.
 */
package app.ui.common

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

class ButtonErrorConsumer(val component : LegacyButtonComponent, val caseId : Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(result: Any?) {
        // A result that is not a CommandError throws ClassCastException here, before any dialog is
        // shown.
        val error = result as CommandError
        // Both branches do the same steps, so caseId does not change the outcome.
        when(caseId) {
            0 -> {
                DialogUtil.showError(error)
                (component.model as LegacyButtonModel).markIdle()
            }
            else -> {
                DialogUtil.showError(error)
                (component.model as LegacyButtonModel).markIdle()
            }
        }
    }
}
