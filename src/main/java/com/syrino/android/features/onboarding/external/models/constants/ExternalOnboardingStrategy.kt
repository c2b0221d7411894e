package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen as Screen

/**
 * The flows of external onboarding, each with the screens it walks through in order. A flow that
 * goes forward from its last screen ends, and the flow it was begun from takes over again.
 */
enum class ExternalOnboardingStrategy(vararg screens: Screen) {
    /** Single-tenant start: the splash screen continues the boot, and the boot routes from there. */
    LAUNCH(Screen.SPLASH),
    LAUNCH_MULTI_TENANT(Screen.SPLASH, Screen.SPLASH_CHOOSER_TRANSITION, Screen.CHOOSER, Screen.NETWORK_SEARCH),
    SIGN_IN(Screen.SIGN_IN),
    NETWORK_SIGN_IN(Screen.SIGN_IN),
    NETWORK_SIGN_UP(Screen.SIGN_UP),
    PRIVATE_SIGN_UP(Screen.SIGN_UP, Screen.SCREENING_QUESTIONS, Screen.ALERT_PENDING_APPROVAL),
    PAID_SIGN_UP(Screen.PLAN_SELECTION, Screen.SIGN_UP, Screen.SCREENING_QUESTIONS, Screen.ALERT_PENDING_APPROVAL),
    ACCESSGATED_JOINABLE_SIGN_UP(Screen.PLAN_SELECTION, Screen.SIGN_UP, Screen.SCREENING_QUESTIONS),
    ACCESSGATED_NONJOINABLE_SIGN_UP(Screen.PLAN_SELECTION, Screen.SIGN_UP, Screen.SCREENING_QUESTIONS,
                                    Screen.ALERT_PENDING_APPROVAL),
    NONACCESSGATED_JOINABLE_SIGN_UP(Screen.PLAN_SELECTION, Screen.SIGN_UP),
    NONACCESSGATED_NONJOINABLE_SIGN_UP(Screen.PLAN_SELECTION, Screen.SIGN_UP, Screen.ALERT_PENDING_APPROVAL),
    PRIVATE_QUESTIONS_AND_APPROVAL(Screen.SCREENING_QUESTIONS, Screen.ALERT_PENDING_APPROVAL),
    PAID_QUESTIONS_AND_APPROVAL(Screen.SCREENING_QUESTIONS, Screen.ALERT_PENDING_APPROVAL),
    QUESTIONS_GATE(Screen.SCREENING_QUESTIONS),
    EXTERNAL_GATES(Screen.SCREENING_QUESTIONS, Screen.ALERT_PENDING_APPROVAL),
    /** An access request that only waits for the host's approval. */
    MEMBERSHIP_STATUS(Screen.ALERT_PENDING_APPROVAL),
    COMPLETION(Screen.RAISE_CURTAIN),
    FORGOT_PASSWORD(Screen.FORGOT_PASSWORD_PROMPT, Screen.FORGOT_PASSWORD_SENDING, Screen.ALERT_PASSWORD_SENT),
    ACCOUNT_MANAGEMENT(Screen.ACCOUNT_MANAGEMENT),
    PLAN_MODIFICATION(Screen.PLAN_SELECTION);

    val screens: List<Screen> = screens.toList()

    /** The screen after [screen] in this flow, or NONE when [screen] is its last one. */
    fun screenAfter(screen: Screen): Screen {
        val index = screens.indexOf(screen)
        return if (index < 0) Screen.NONE else screens.getOrElse(index + 1) { Screen.NONE }
    }
}
