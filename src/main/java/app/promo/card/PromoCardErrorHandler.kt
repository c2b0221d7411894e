/*
 * Handles a promo card command result for the button tied to holder, and every case turns off the
 * loading indicator for holder.asset. Each case except 1 casts the argument to CommandError and
 * shows it in an error dialog.
 */
package app.promo.card

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.shared.setButtonLoading
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

class PromoCardErrorHandler(private val state: MutableState<CallToActionState>,
                            private val holder: ProfileItemModel,
    private val case : Int) :
    MNConsumer<Any?>, Serializable {
    override fun acceptThrows(p: Any?) = when(case) {
        0 -> {
            val error = (p as CommandError)
            // Loading is cleared before the dialog, so the button is no longer busy while the
            // error is on screen.
            setButtonLoading(state, holder.asset, false)
            DialogUtil.showError(error)
        }
        1 -> {
            // Case 1 receives an Intent and only clears the loading flag. It shows no dialog.
            val data = (p as Intent)
            setButtonLoading(state, holder.asset, false)
        }
        2 -> {
            val error = (p as CommandError)
            setButtonLoading(state, holder.asset, false)
            DialogUtil.showError(error)
        }
        3 -> {
            val error = (p as CommandError)
            setButtonLoading(state, holder.asset, false)
            DialogUtil.showError(error)
        }
        4 -> {
            val error = (p as CommandError)
            setButtonLoading(state, holder.asset, false)
            DialogUtil.showError(error)
        }
        else -> {
            val error = (p as CommandError)
            setButtonLoading(state, holder.asset, false)
            DialogUtil.showError(error)
        }
    }
}
