package app.payments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter

import java.io.Serializable

/**
 * The plan info screen finished (kind 9, from the purchases list): the purchase row marked busy
 * before it opened is set idle again.
 */
class PlanInfoCallback(val holder: SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> holder.component.model.markIdle()
        }
    }
}
