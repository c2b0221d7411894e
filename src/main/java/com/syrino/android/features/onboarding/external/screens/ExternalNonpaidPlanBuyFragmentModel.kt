package com.syrino.android.features.onboarding.external.screens

import app.callbacks.onboarding.SwitchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Taking the plan the member chose when it costs nothing: the plan is taken for the member, and
 * the flow goes on once the screen has shown it is done.
 */
class ExternalNonpaidPlanBuyFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NONPAID_PLAN_BUY

    /** The screen works by itself, with no buttons. */
    override val footerModel: ExternalOnboardingFooterModel? = null

    /**
     * Takes the chosen plan of the chosen bundle for the member, as [fragment]; [onFinished] runs
     * once it is taken.
     */
    fun executePurchaseAndContinue(fragment: MBFragment?, onFinished: MNAction?) {
        val credentials = ExternalOnboarding.userCredentials
        Timber.d("Taking plan %s of bundle %s", credentials.plan.id, credentials.bundle.id)
        NetworkPresenter.buyBundle(fragment ?: handler, credentials.bundle.id, credentials.plan.id,
            credentials.bundleInviteToken.takeIf { it.isNotBlank() }, null, "",
            MNConsumer { _ ->
                Timber.d("Plan taken")
                MNCallback.safeInvoke(onFinished)
            },
            SwitchingConsumer(fragment, this, 8, onFinished))
    }

    /**
     * Shows why the plan could not be taken; the flow then steps back to the choice of plan.
     * [onFinished] does not run, as the plan was not taken.
     */
    fun handleBuyError(error: CommandError, fragment: MBFragment?, onFinished: MNAction?) {
        Timber.w("Taking the plan failed for %s: %s (%s not run)", fragment, error.message, onFinished)
        DialogUtil.showError(error, MNAction { goBack() })
    }
}
