/*
 * Hosts the Facebook sign-in screen. It gets its model from the onboarding strategy and starts the
 * authorization whenever the screen resumes.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social.facebook

import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen

class ExternalFacebookAuthFragment : BaseExternalOnboardingComponentFragment<ExternalFacebookAuthFragmentModel>()
{
    override fun onSetupViewModel(): ExternalFacebookAuthFragmentModel
    {
        // The strategy must return this model type for SOCIAL_AUTH_FACEBOOK, or this cast throws.
        return strategy.createViewModel(this,  ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK) as ExternalFacebookAuthFragmentModel
    }

    override fun onResume()
    {
        super.onResume()
        // This runs on every resume. The model's pending flag turns repeat calls into no-ops until
        // an attempt fails.
        viewModel.beginAuthorization()
    }
}
