package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.ScreenCallbackConsumer
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Taking the plan the member chose when it costs nothing: the plan of the bundle is taken for the
 * member, and the flow goes on once the screen has shown it is done.
 */
class InternalNonpaidPlanBuyFragmentModel(
    handler: SubscriptionHandler
) : BaseInternalOnboardingFragmentModel(handler) {

    /** The screen works by itself, with no buttons. */
    override val footerModel: InternalOnboardingFooterModel? = null

    /**
     * Takes the chosen plan of the chosen bundle for the member, as [fragment]; [onFinished] runs
     * once it is taken.
     */
    fun executePurchaseAndContinue(fragment: MBFragment?, onFinished: MNAction?) {
        val info = InternalOnboarding.paymentInfo
        Timber.d("Taking plan %s of bundle %s", info.plan.id, info.bundle.id)
        NetworkPresenter.buyBundle(fragment ?: handler, info.bundle.id, info.plan.id,
            info.bundleInviteToken?.takeIf { it.isNotBlank() }, null, "",
            MNConsumer { _ ->
                Timber.d("Plan taken")
                MNCallback.safeInvoke(onFinished)
            },
            MNConsumer { error -> handleBuyError(error, fragment, onFinished) })
    }

    /**
     * A plan that is gone (410) sends the member, once the network is loaded again, to the
     * membership status; any other failure shows the generic form error.
     */
    private fun handleBuyError(error: CommandError, fragment: MBFragment?, onFinished: MNAction?) {
        if (error.status == 410) {
            Timber.w("Selected Plan is no longer valid. Redirecting Onboarding...")
            NetworkPresenter.getNetwork(fragment ?: handler, Network.current().id, false,
                ScreenCallbackConsumer(this, 22),
                MNConsumer { refreshError -> showGenericErrorFormError(refreshError, fragment, onFinished) })
        } else {
            Timber.w("Buy Bundle Failed with Error: %s", error.message)
            showGenericErrorFormError(error, fragment, onFinished)
        }
    }

    /**
     * Shows why the plan could not be taken; the flow then steps back. [onFinished] does not run,
     * as the plan was not taken.
     */
    fun showGenericErrorFormError(error: CommandError, fragment: MBFragment?, onFinished: MNAction?) {
        Timber.w("Taking the plan failed for %s: %s (%s not run)", fragment, error.message, onFinished)
        DialogUtil.showError(error, MNAction { goBack() })
    }
}
