package com.syrino.android.features.payments

import app.billing.callbacks.BundleFailureCallback
import app.dispatch10.ActionDispatcher
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Opens the about page of a bundle's plans, or the purchase of the plan picked: select the
 * bundle, set the options and call [BundleNavigationBuilder.go].
 */
object PlanAboutLauncher {
    @JvmStatic
    fun forBundle(bundleId: Long): BundleNavigationBuilder = BundleNavigationBuilder(bundleId)

    /** The bundle [plan] belongs to, with [plan] picked. */
    @JvmStatic
    fun forBundle(plan: PlanData): BundleNavigationBuilder = BundleNavigationBuilder(plan.bundleId).withPlan(plan)

    class BundleNavigationBuilder(val bundleId: Long) : java.io.Serializable {
        /** The bundle, once loaded. */
        var bundleData: BundleThinData? = null

        private var plan: PlanData? = null
        private var spinner = false
        private var successHandler: MNAction? = null
        private var errorHandler: MNConsumer<CommandError>? = null

        fun withPlan(plan: PlanData?) = apply { this.plan = plan }

        fun withSpinner(show: Boolean) = apply { spinner = show }

        fun withSuccessHandler(handler: MNAction?) = apply { successHandler = handler }

        fun withErrorHandler(handler: MNConsumer<CommandError>?) = apply { errorHandler = handler }

        /** Loads the bundle, then shows its about page. */
        fun go() {
            if (spinner) LoadingDialog.showDark()
            NetworkPresenter.getBundle(null, bundleId, ActionDispatcher(this, { open() }, 18), BundleFailureCallback(this, 0))
        }

        /** Runs [onLaunch] (which shows the page) for a bundle whose space has a course. */
        fun launch(onLaunch: () -> Unit) {
            Timber.d("Opening plans of course bundle %d", bundleId)
            onLaunch()
        }

        private fun open() {
            if (spinner) LoadingDialog.close()
            val bundle = bundleData as? BundleData ?: BundleData()
            // A plan picked on the bundle's page is bought: the member picks the wallet it is paid with.
            val picked = plan
            if (picked != null) InternalSelectWalletFragment.create(picked, bundle, MNConsumer { }).show()
            else InternalPlanAboutFragment.create(bundle, null).show()
            MNCallback.safeInvoke(successHandler)
        }

        fun onFailure(error: CommandError) {
            if (spinner) LoadingDialog.close()
            Timber.w("Could not load bundle %d: %s", bundleId, error.message)
            val handler = errorHandler
            if (handler != null) handler.accept(error) else DialogUtil.showError(error)
        }
    }
}
