/*
 * Hosts the Google sign-in step of external onboarding: it gets its model from the strategy and
 * starts authorization on every resume.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social.google

import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen

class ExternalGoogleAuthFragment : BaseExternalOnboardingComponentFragment<ExternalGoogleAuthFragmentModel>()
{
    override fun onSetupViewModel(): ExternalGoogleAuthFragmentModel
    {
        // The cast throws ClassCastException if the strategy builds any other model type for this
        // screen.
        return strategy.createViewModel(this,  ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE) as ExternalGoogleAuthFragmentModel
    }

    override fun onResume()
    {
        super.onResume()
        viewModel.beginAuthorization()
    }
}
