/*
 * Starts a bundle buy-or-cancel step or refetches the fragment's purchased bundle, depending on
 * `kind`. Kind 0 hands `PaymentController` a copy of itself with kind 1, so running that copy
 * takes the refetch branch. Any other kind asks `NetworkPresenter` for the bundle with
 * `fragment.bundle.id`. It passes a `DispatchingConsumer` with case 8 for success and a kind-0
 * `PlanErrorConsumer` for failure.
 */
package app.callbacks2

import app.consumers3.DispatchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.ui.components.LegacyButtonModel
import java.io.Serializable

/**
 * Action that either starts buying or cancelling a bundle (kind 0) or
 * refetches the purchased bundle of the fragment.
 */
class PlanAction(private val fragment: SettingsPlanFragment, private val model: LegacyButtonModel, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            // Only `kind` changes in the copy; `fragment` and `model` are shared with it.
            0 -> PaymentController.onBundleBuyOrCancel(PlanAction(fragment, model, 1))

            else -> NetworkPresenter.getPurchasedBundle(fragment, fragment.bundle.id, DispatchingConsumer(fragment, model, 8), PlanErrorConsumer(fragment, model))
        }
    }
}
