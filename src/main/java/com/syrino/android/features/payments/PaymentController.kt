package com.syrino.android.features.payments

import app.billing.callbacks.PlanBillingCallback
import app.comments.CallbackConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * Opens the member's purchases and plans. Each launch runs its [MNAction] once the screen is up
 * or the load failed, so the caller can end its busy state.
 */
object PaymentController
{
    /**
     * Loads the member's purchase of [bundleId] and shows its plan.
     */
    @JvmStatic
    fun launchPlanInfo(bundleId: Long, onFinished: MNAction)
    {
        NetworkPresenter.getPurchasedBundle(null, bundleId,
            MNConsumer { bundle ->
                FragmentNavigator.showFragment(SettingsPlanFragment.create(bundle))
                onFinished.run()
            },
            MNConsumer { error ->
                onFinished.run()
                DialogUtil.showError(error)
            })
    }

    /**
     * Shows the member's purchases.
     */
    @JvmStatic
    fun launchPurchases(onFinished: MNAction)
    {
        SettingsPurchasesFragment().show()
        onFinished.run()
    }

    /**
     * Loads the member's billing customer record and shows it; a member without one sees an empty
     * record.
     */
    @JvmStatic
    fun launchBillingInfo(onFinished: MNAction)
    {
        val show = PlanBillingCallback(3, onFinished)
        NetworkPresenter.getCustomerData(null, show, CallbackConsumer(9, show))
    }

    /**
     * A purchase of [bundle] went through: the member is told, and the network, the member and
     * the content are loaded again so the access it gives shows.
     */
    @JvmStatic
    fun onPurchaseSuccessful(bundle: BundleData)
    {
        ToastUtil.showSuccess(MNString.fromStringRes(R.string.success_x_purchased, bundle.name))
        App.refresh(MBApplication.getMainActivity(), MNConsumer { }, refreshContent = true, refreshUser = true, refreshNetwork = true)
    }

    /**
     * A bundle was bought or its purchase cancelled: the network, the member and the content are
     * loaded again so the access it changed shows, then [onComplete] runs.
     */
    @JvmStatic
    fun onBundleBuyOrCancel(onComplete: MNAction)
    {
        App.refresh(MBApplication.getMainActivity(), MNConsumer { onComplete.run() }, refreshContent = true, refreshUser = true, refreshNetwork = true)
    }

    /**
     * Buys [bundle] under its plan [planId], with the member's crypto [wallet] (whose token the
     * server checks) for a token-gated plan; [onSuccess] gets the purchase, [onError] the refusal.
     */
    @JvmStatic
    fun buyBundle(handler: SubscriptionHandler?, bundle: BundleThinData, planId: Long, wallet: Wallet?,
                  onSuccess: MNConsumer<in PurchasedBundleData>, onError: MNConsumer<in CommandError>)
    {
        NetworkPresenter.buyBundle(handler, bundle.id, planId, wallet?.address, null, "", onSuccess, onError)
    }
}
