package com.syrino.android.presenters

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil

/**
 * What a plan asks of the member before they can have it.
 */
object PlanPresenter
{
    /**
     * Makes sure the member has a verified payment method: their data is loaded again, and when
     * the method is there [onVerified] gets it; otherwise they are asked to add one in their
     * billing information. [button] is busy meanwhile and idle after.
     */
    @JvmStatic
    fun promptForPayment(button: LegacyButtonModel, onVerified: (UserData) -> Unit)
    {
        button.markBusy()
        User.current().refresh(null, MNAction {
            button.markIdle()
            val data = User.current().data
            if (data.isPaymentMethodVerified())
            {
                onVerified(data)
            }
            else
            {
                SmallDialogBuilder()
                    .withTitle(R.string.h7_payment_method_needed_title)
                    .withSubtitle(R.string.h7_payment_method_needed_message)
                    .withGutters(
                        ActionWithTitle(R.string.global_modal_action_cancel),
                        ActionWithTitle(R.string.billing_update_information, MNAction { PaymentController.launchBillingInfo(MNAction { }) })
                    )
                    .show()
            }
        }, MNConsumer { error ->
            button.markIdle()
            DialogUtil.showError(error)
        })
    }
}
