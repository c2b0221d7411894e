/*
 * Model of the Facebook sign-in screen, which has no header or footer. It only starts the
 * authorization, guarded so that one attempt runs at a time.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social.facebook

import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

class ExternalFacebookAuthFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalSocialAuthFragmentModel(handler)
{
    override val screen: ExternalOnboardingScreen
        get() = ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK

    fun beginAuthorization()
    {
        // Repeat calls return here while an attempt runs. The base class's onAuthorizationFailed
        // clears the flag.
        if(authorizationPending) return
        authorizationPending = true

        // The first callback shows the privacy policy dialog, whose accept button runs
        // applyWithGeneralMode. The second callback starts the Facebook login directly.
        ExternalOnboarding.checkStrictPrivacy({ applyWithStrictMode() }, { applyWithGeneralMode() })
    }

    override val headerModel: ExternalOnboardingHeaderModel? = null

    override val footerModel: ExternalOnboardingFooterModel? = null
}
