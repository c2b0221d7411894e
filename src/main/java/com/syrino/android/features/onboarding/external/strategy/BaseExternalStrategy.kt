/*
 * Runs one flow of external onboarding as a stack of screens whose top is published through a
 * StateFlow. goForward picks the next screen from the flow type's own list, goTo pushes any
 * screen, and goBack pops. When the flow runs out at either end, the navigator is told to pop this
 * strategy. createFragment and createViewModel build the fragment and the view model for a screen
 * and give each of them this strategy. That lets the screen call back into the moves above.
 */
package com.syrino.android.features.onboarding.external.strategy

import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalChooserComposeFragment
import com.syrino.android.features.onboarding.external.screens.ExternalChooserComposeFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragment
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragmentModel
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.facebook.ExternalFacebookAuthFragment
import com.syrino.android.features.onboarding.external.screens.authentication.social.facebook.ExternalFacebookAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragment
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.ExternalLinkedInAuthFragment
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.ExternalLinkedInAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.ExternalNetworkSearchFragment
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.ExternalNetworkSearchFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalFragment
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One running flow of external onboarding: the screens it has shown, the one showing now, and the
 * fragments and view models of its screens.
 */
open class BaseExternalStrategy(val type: ExternalOnboardingStrategy, startScreen: ExternalOnboardingScreen) {
    /** The screens shown so far, the current one last. */
    private val history = ArrayList<ExternalOnboardingScreen>()
    /**
     * Set in init to the same first screen as the history. Every move below keeps its value equal
     * to the last entry of history.
     */
    private val screenFlow: MutableStateFlow<ExternalOnboardingScreen>

    init {
        // NONE as the start means the first screen the flow type lists.
        val first = if (startScreen == ExternalOnboardingScreen.NONE) type.screens.first() else startScreen
        history.add(first)
        screenFlow = MutableStateFlow(first)
    }

    /** The screen showing now; the onboarding container collects it. */
    val currentScreen: StateFlow<ExternalOnboardingScreen> = screenFlow.asStateFlow()

    fun getCurrentScreenType(): ExternalOnboardingScreen = screenFlow.value

    /**
     * Moves to the next screen of the flow. A screen the flow does not list (a sign-in service
     * opened on the way) moves on from the listed screen it was opened from. Going forward from
     * the last screen ends the flow.
     */
    fun goForward() {
        // Looks for the newest screen in history that the flow type lists. For example, with a
        // history of CHOOSER then SOCIAL_AUTH_GOOGLE, where the type lists CHOOSER but not
        // SOCIAL_AUTH_GOOGLE, listed is CHOOSER and the next screen is the one after CHOOSER. If
        // history holds no listed screen, NONE is passed on.
        val listed = history.lastOrNull { it in type.screens } ?: ExternalOnboardingScreen.NONE
        val next = type.screenAfter(listed)
        // NONE from screenAfter means the listed screen has no successor.
        if (next == ExternalOnboardingScreen.NONE) {
            ExternalOnboarding.navigator.popCurrentStrategy()
        } else {
            goTo(next)
        }
    }

    /**
     * Shows [screen] next, whether or not the flow lists it.
     */
    fun goTo(screen: ExternalOnboardingScreen) {
        // Every call pushes a new entry, even when the screen is already the current one, so
        // goBack has one more entry to step through.
        history.add(screen)
        // StateFlow drops a value equal to the current one, so going to the screen already showing
        // adds an entry to history but gives collectors nothing new.
        screenFlow.value = screen
    }

    /** True when the flow has shown a screen before the current one. */
    fun canGoBack(): Boolean = history.size > 1

    /**
     * Shows the screen before the current one again; backing out of the first screen ends the
     * flow.
     */
    fun goBack() {
        // With history A, B, C, the current C is removed and B is shown again. With only A left,
        // history stays as it is and the whole flow is popped instead.
        if (history.size > 1) {
            history.removeAt(history.lastIndex)
            screenFlow.value = history.last()
        } else {
            ExternalOnboarding.navigator.popCurrentStrategy()
        }
    }

    /**
     * The fragment that shows [screen].
     */
    fun createFragment(screen: ExternalOnboardingScreen): MBFragment = when (screen) {
        // Each listed screen has one fragment class. After the match, a fragment that is a
        // component fragment gets this strategy. Fragments of other kinds get none here, and any
        // screen not matched, such as NONE, throws.
        ExternalOnboardingScreen.SPLASH -> ExternalSplashComposeFragment()
        ExternalOnboardingScreen.SPLASH_CHOOSER_TRANSITION -> SplashChooserTransitionFragment()
        ExternalOnboardingScreen.CHOOSER -> ExternalChooserComposeFragment()
        ExternalOnboardingScreen.NETWORK_SEARCH -> ExternalNetworkSearchFragment()
        ExternalOnboardingScreen.SIGN_IN -> ExternalSignInFragment()
        ExternalOnboardingScreen.SIGN_UP -> ExternalSignUpFragment()
        ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE -> ExternalGoogleAuthFragment()
        ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN -> ExternalLinkedInAuthFragment()
        ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK -> ExternalFacebookAuthFragment()
        ExternalOnboardingScreen.SCREENING_QUESTIONS -> ExternalScreeningQuestionsFragment()
        ExternalOnboardingScreen.ALERT_PENDING_APPROVAL -> ExternalAlertPendingApprovalFragment()
        ExternalOnboardingScreen.RAISE_CURTAIN -> ExternalRaiseCurtainFragment()
        else -> throw IllegalArgumentException("No screen of external onboarding is written for $screen")
    }.also { (it as? BaseExternalOnboardingComponentFragment<*>)?.strategy = this }

    /**
     * The view model of [screen] in this flow, for the fragment [handler] that shows it.
     */
    fun createViewModel(handler: SubscriptionHandler, screen: ExternalOnboardingScreen): Any = when (screen) {
        // Both splash screens share one model class, which gets the screen so it can tell them
        // apart.
        ExternalOnboardingScreen.SPLASH,
        ExternalOnboardingScreen.SPLASH_CHOOSER_TRANSITION -> ExternalSplashComposeFragmentModel(handler, screen)
        ExternalOnboardingScreen.CHOOSER -> ExternalChooserComposeFragmentModel(handler)
        ExternalOnboardingScreen.NETWORK_SEARCH -> ExternalNetworkSearchFragmentModel(handler)
        ExternalOnboardingScreen.SIGN_IN -> ExternalSignInFragmentModel(handler)
        // Unlike the fragment, the model for sign-up, screening questions and pending approval
        // depends on the flow type as well as on the screen. Here NETWORK_SIGN_UP picks the
        // network-join sign-up model.
        ExternalOnboardingScreen.SIGN_UP ->
            if (type == ExternalOnboardingStrategy.NETWORK_SIGN_UP) ExternalNetworkJoinSignUpFragmentModel(handler)
            else ExternalSignUpFragmentModel(handler)
        ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE -> ExternalGoogleAuthFragmentModel(handler)
        ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN -> ExternalLinkedInAuthFragmentModel(handler)
        ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK -> ExternalFacebookAuthFragmentModel(handler)
        // A PAID_QUESTIONS_AND_APPROVAL flow gets the paid questions model. Every other flow gets
        // the private one.
        ExternalOnboardingScreen.SCREENING_QUESTIONS ->
            if (type == ExternalOnboardingStrategy.PAID_QUESTIONS_AND_APPROVAL) ExternalPaidScreeningQuestionsFragmentModel(handler)
            else ExternalPrivateScreeningQuestionsFragmentModel(handler)
        // A MEMBERSHIP_STATUS flow gets the approval-only alert model. Every other flow gets the
        // full one.
        ExternalOnboardingScreen.ALERT_PENDING_APPROVAL ->
            if (type == ExternalOnboardingStrategy.MEMBERSHIP_STATUS) ExternalAlertPendingApprovalOnlyFragmentModel(handler)
            else ExternalAlertPendingApprovalFragmentModel(handler)
        ExternalOnboardingScreen.RAISE_CURTAIN -> ExternalRaiseCurtainFragmentModel(handler)
        else -> throw IllegalArgumentException("No screen of external onboarding is written for $screen")
    }.also {
        // The model is checked against both base kinds, component and compose, and whichever
        // applies gets this strategy. A model of neither kind gets none.
        if (it is BaseExternalOnboardingComponentFragmentModel) it.strategy = this
        if (it is BaseExternalOnboardingComposeFragmentModel<*>) it.strategy = this
    }
}
