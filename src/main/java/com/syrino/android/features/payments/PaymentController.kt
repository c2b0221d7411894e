package com.syrino.android.features.payments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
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
     * Opens the page where the member manages how they pay (the payment provider's billing page),
     * in the browser.
     */
    @JvmStatic
    fun launchBillingInfo(onFinished: MNAction)
    {
        NetworkPresenter.getBillingPortalUrl(null,
            MNConsumer { url ->
                onFinished.run()
                AppUtil.launchBrowser(url)
            },
            MNConsumer { error ->
                onFinished.run()
                DialogUtil.showError(error)
            })
    }
}
