/*
 * Handles a bundle purchase's success the same way for every kind, closing the busy dialog before
 * the success toast and then passing an empty follow-up action to PaymentController.
 */
package app.callbacks2

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import java.io.Serializable

/** A bundle bought from [fragment] went through (kind 0): the busy dialog closes, the member is told, and the app reloads. */
class BundleCallback(private val fragment: MBFragment, private val kind: Int) : MNConsumer<PurchasedBundleData>, Serializable
{
    override fun acceptThrows(t: PurchasedBundleData)
    {
        // The when has only an else branch, so kind 0 and any other kind take the same path.
        when (kind)
        {
            else -> {
                LoadingDialog.close()
                // The purchased bundle's name, t.name, fills the placeholder of the
                // success_x_purchased string.
                ToastUtil.showSuccess(MNString.fromStringRes(R.string.success_x_purchased, t.name))
                // The empty MNAction leaves no further step of this callback's own to run once
                // PaymentController is done.
                PaymentController.onBundleBuyOrCancel(MNAction { })
            }
        }
    }
}
