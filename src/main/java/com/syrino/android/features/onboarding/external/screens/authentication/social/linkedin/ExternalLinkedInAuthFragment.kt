/*
 * Hosts the LinkedIn sign-in step of external onboarding: it gets its model from the strategy and
 * starts authorization each time it resumes.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen

class ExternalLinkedInAuthFragment : BaseExternalOnboardingComponentFragment<ExternalLinkedInAuthFragmentModel>()
{
    override fun onSetupViewModel(): ExternalLinkedInAuthFragmentModel
    {
        // The cast throws ClassCastException if the strategy returns any other model type for this
        // screen.
        return strategy.createViewModel(this,  ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN) as ExternalLinkedInAuthFragmentModel
    }

    override fun onResume()
    {
        super.onResume()
        viewModel.beginAuthorization()
    }
}
