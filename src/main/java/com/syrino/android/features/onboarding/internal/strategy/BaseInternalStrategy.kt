package com.syrino.android.features.onboarding.internal.strategy

import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.features.onboarding.internal.BaseInternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingScreen
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragment
import com.syrino.android.ui.fragments.MBFragment

/**
 * One running flow of internal onboarding: the screens it walks through, the ones it has shown,
 * and the fragments of its screens.
 */
open class BaseInternalStrategy(val type: InternalOnboardingStrategy) {

    /** The screens of the flow in order; the gates flow follows the gates of the bundle and its plan. */
    val screens: List<InternalOnboardingScreen> = when (type) {
        InternalOnboardingStrategy.INTERNAL_GATES -> {
            val gateType = InternalOnboarding.membershipStatus.gateType
            val questions = gateType == BundleThinData.GateType.QUESTIONS_ONLY ||
                gateType == BundleThinData.GateType.QUESTIONS_WITH_APPROVAL
            val approval = gateType == BundleThinData.GateType.APPROVAL_ONLY ||
                gateType == BundleThinData.GateType.QUESTIONS_WITH_APPROVAL
            val purchase = if (InternalOnboarding.paymentInfo.plan.isNonpaid()) InternalOnboardingScreen.NONPAID_PLAN_BUY
                else InternalOnboardingScreen.PAYMENT
            listOfNotNull(
                InternalOnboardingScreen.SCREENING_QUESTIONS.takeIf { questions },
                if (approval) InternalOnboardingScreen.ALERT_PENDING_APPROVAL else purchase
            )
        }
        InternalOnboardingStrategy.MEMBERSHIP_STATUS -> listOf(InternalOnboardingScreen.MEMBERSHIP_STATUS)
        InternalOnboardingStrategy.PLAN_MODIFICATION -> listOf(InternalOnboardingScreen.PLAN_SELECTION)
    }

    /** The screens shown so far, the current one last. */
    private val history = arrayListOf(screens.first())

    val currentScreen: InternalOnboardingScreen get() = history.last()

    /**
     * Moves to the next screen of the flow; going forward from the last screen ends the flow.
     */
    fun goForward() {
        val listed = history.lastOrNull { it in screens }
        val next = screens.getOrNull(screens.indexOf(listed) + 1)
        if (next == null) {
            InternalOnboarding.navigator.popCurrentStrategy()
        } else {
            goTo(next)
        }
    }

    /**
     * Shows [screen] next, whether or not the flow lists it.
     */
    fun goTo(screen: InternalOnboardingScreen) {
        history.add(screen)
        InternalOnboarding.navigator.showCurrentScreen()
    }

    /**
     * Shows the screen before the current one again; backing out of the first screen ends the flow.
     */
    fun goBack() {
        if (history.size > 1) {
            history.removeAt(history.lastIndex)
            InternalOnboarding.navigator.showCurrentScreen()
        } else {
            InternalOnboarding.navigator.popCurrentStrategy()
        }
    }

    /**
     * The fragment that shows [screen].
     */
    fun createFragment(screen: InternalOnboardingScreen): MBFragment = when (screen) {
        InternalOnboardingScreen.PLAN_SELECTION -> InternalPlanSelectionFragment()
        InternalOnboardingScreen.NONPAID_PLAN_BUY -> InternalNonpaidPlanBuyFragment()
        else -> throw IllegalArgumentException("No screen of internal onboarding is written for $screen")
    }.also { (it as? BaseInternalOnboardingComponentFragment<*>)?.strategy = this }
}
