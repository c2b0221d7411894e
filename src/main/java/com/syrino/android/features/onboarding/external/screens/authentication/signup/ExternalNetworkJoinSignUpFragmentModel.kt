/*
 * Wires the network-join variant of the sign-up screen, where every social button starts a
 * join-flavoured sign-up action and reports clicks through the shared social sign-up analytics
 * model. The email button path first marks the footer busy, then runs user authorization, and only
 * then signs up with email and releases the footer.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonModel
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.SubscriptionHandler

open class ExternalNetworkJoinSignUpFragmentModel(
    handler: SubscriptionHandler
) : ExternalSignUpFragmentModel(
    handler
) {
    /**
     * Each button is built by the base factory and then given its own join action, so only the
     * action differs between the three.
     */
    override val googleSignInButtonModel: ExternalSocialSignInButtonModel = createGoogleButtonModel().apply {
        setOnClickHandler { signUp(SignUpAction.JOIN_GOOGLE) }
        setClickAnalyticsEventModel(socialSignUpClickAnalyticModel)
    }

    override val facebookSignInButtonModel: ExternalSocialSignInButtonModel = createFacebookButtonModel().apply {
        setOnClickHandler { signUp(SignUpAction.JOIN_FACEBOOK) }
        setClickAnalyticsEventModel(socialSignUpClickAnalyticModel)
    }

    override val linkedInSignInButtonModel: ExternalSocialSignInButtonModel = createLinkedInButtonModel().apply {
        setOnClickHandler { signUp(SignUpAction.JOIN_LINKED_IN) }
        setClickAnalyticsEventModel(socialSignUpClickAnalyticModel)
    }

    override fun onComponentsCreated() {
        super.onComponentsCreated()

        SharedPrefUtil.getBoolean("pref_showed_new_community_alert", false)

        AppConfig.getSavedNetworksCount()
    }

    /**
     * Returns without doing anything when no footer model exists, so the busy state is never set
     * and authorization never starts.
     */
    override fun onSignUpButtonPressed() {
        val preHandler: () -> Unit = {
            signUp(SignUpAction.JOIN_EMAIL)
        }
        val callback: () -> Unit = {
            footerModel?.markNextButtonReady()
        }
        val footer = footerModel ?: return

        footer.markNextButtonBusy()
        // The flag picks the gating rule: with PRIVACY_BREAKDOWN on, only
        // contextualNetwork.isAccessGated counts; otherwise an intermediate network that is
        // private but free still passes true.
        performUserAuthorization(
            if (contextualNetwork.isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN))
                contextualNetwork.isAccessGated
            else
                AppSession.getIntermediateNetwork().isPrivate || AppSession.getIntermediateNetwork().isPaid,
            {
                // Sign-up runs before the footer is released, and the callback re-reads
                // footerModel, so it does nothing if the footer has gone by then.
                preHandler()
                callback()
            },
            {
                // Release the busy state when authorization does not go through
                footer.markNextButtonReady()
            }
        )
    }
}
