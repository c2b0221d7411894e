/*
 * Runs the final load after onboarding once, then opens the app core on success or signs the user
 * out on failure. The fragment calls raiseCurtain from onResume and renders spinnerModel. The
 * raised flag turns every later call into a no-op.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.spinner.SpinnerModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The last screen of onboarding: the network, the user and their content are loaded, and the app
 * opens. When loading fails the user is signed out.
 */
class ExternalRaiseCurtainFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.RAISE_CURTAIN

    /** The app is opening; there is no way back. */
    override val footerModel: ExternalOnboardingFooterModel? = null

    /**
     * Shared with the fragment's SpinnerComponent, which shows it while the load runs.
     */
    val spinnerModel = SpinnerModel()

    /**
     * Stays true even after a failed load, so this model never retries.
     */
    private var raised = false

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.subTitle = MNString.fromStringRes(R.string.external_raise_curtain_title)
    }

    fun raiseCurtain() {
        // The flag is set before the fetch starts, so a resume arriving mid-fetch cannot start a
        // second one.
        if (raised) return
        raised = true
        App.initialFetch(handler, MNConsumer { success ->
            if (success) {
                Timber.d("Initial Fetch Success")
                App.launchAppCore(true)
            } else {
                Timber.e("Initial Fetch Failed. Signing Out.")
                // A failed load ends in sign-out, signed out through the same handler the fetch
                // used.
                App.signOut(handler)
            }
        })
    }
}
