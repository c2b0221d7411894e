package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.constants.FragmentAnimation
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Runs the flows of external onboarding. Flows stack up: beginning one puts it on top, and when
 * it ends (or the user backs out of its first screen) the one below shows again. The screens of
 * the top flow are shown by the [ExternalOnboardingContainerFragment].
 */
class ExternalOnboardingNavigator {
    private val strategies = ArrayList<BaseExternalStrategy>()
    private val currentStrategyFlow = MutableStateFlow<BaseExternalStrategy?>(null)

    /** The flow on top, as the container follows it; null while onboarding is not running. */
    val strategy: StateFlow<BaseExternalStrategy?> = currentStrategyFlow.asStateFlow()

    /** The flow on top. Only valid while onboarding runs. */
    val currentStrategy: BaseExternalStrategy
        get() = strategies.lastOrNull() ?: throw IllegalStateException("External onboarding has no active strategy")

    val hasStrategy: Boolean get() = strategies.isNotEmpty()

    /** True when back has a screen to return to: an earlier screen of the flow, or a flow below. */
    fun canGoBack(): Boolean = strategies.size > 1 || strategies.lastOrNull()?.canGoBack() == true

    /**
     * Starts the app: the launch flow's splash screen continues the boot.
     */
    fun beginLaunch() {
        Timber.d("Beginning Launch...")
        restart(ExternalOnboardingStrategy.LAUNCH, FragmentAnimation.NONE)
    }

    /**
     * Starts onboarding over at the network's sign-in, as after signing out or when the session
     * has expired.
     */
    fun beginRelaunch() {
        Timber.d("Beginning Relaunch...")
        if (AppSession.hasIntermediateNetwork()) {
            restart(ExternalOnboardingStrategy.NETWORK_SIGN_IN, FragmentAnimation.SLIDE_RIGHT)
            return
        }
        // The sign-in and sign-up screens show the network and follow its gates, so it is loaded
        // first, as the app when nobody is signed in.
        NetworkPresenter.getNetwork(null, AppConfig.getPrimaryNetwork(), true, { networkData ->
            AppSession.setIntermediateNetwork(Network.from(networkData))
            restart(ExternalOnboardingStrategy.NETWORK_SIGN_IN, FragmentAnimation.SLIDE_RIGHT)
        }, { error ->
            App.beginTerminalFailure(error.message)
        })
    }

    fun beginNetworkSignIn() {
        beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_IN)
    }

    /**
     * Leads a user who may now enter the network into the app.
     */
    fun beginCompletion() {
        beginStrategy(ExternalOnboardingStrategy.COMPLETION)
    }

    /**
     * Begins the flow that resolves the current membership problem: the screening questions and
     * the access request, or the wait for the host's approval (once the access request is sent,
     * on a network that only asks for approval).
     */
    fun beginMembershipStatus() {
        when (val problem = AppSession.membershipStatus.problem) {
            ExternalMembershipProblem.PRIVATE_QUESTIONS_UNANSWERED ->
                beginStrategy(ExternalOnboardingStrategy.PRIVATE_QUESTIONS_AND_APPROVAL)
            ExternalMembershipProblem.PRIVATE_APPROVAL_UNREQUESTED ->
                ExternalOnboarding.requestAccess.submit(null, { beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS) }, { error ->
                    App.beginTerminalFailure(error.toString())
                })
            ExternalMembershipProblem.PRIVATE_APPROVAL_PENDING ->
                beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
            else -> {
                Timber.d("No membership flow for problem $problem. Completing onboarding...")
                beginCompletion()
            }
        }
    }

    /**
     * Puts the flow [type] on top, starting at [screen] or, with NONE, at its first screen. The
     * onboarding container is shown when it is not already.
     */
    @JvmOverloads
    fun beginStrategy(type: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NONE) {
        Timber.d("Beginning Strategy $type at $screen")
        strategies.add(BaseExternalStrategy(type, screen))
        publish()
        showContainer(false, FragmentAnimation.SLIDE_RIGHT)
    }

    /**
     * Ends the flow on top; the one below it shows its screen again. The last flow is kept, so
     * that onboarding always has a screen while it runs.
     */
    fun popCurrentStrategy() {
        if (strategies.size <= 1) {
            Timber.w("Cannot pop the only strategy of external onboarding")
            return
        }
        strategies.removeAt(strategies.lastIndex)
        publish()
    }

    /**
     * Ends every flow, as when the app core launches.
     */
    fun clear() {
        strategies.clear()
        publish()
    }

    private fun restart(type: ExternalOnboardingStrategy, animation: FragmentAnimation) {
        strategies.clear()
        strategies.add(BaseExternalStrategy(type, ExternalOnboardingScreen.NONE))
        publish()
        showContainer(true, animation)
    }

    private fun publish() {
        currentStrategyFlow.value = strategies.lastOrNull()
    }

    /**
     * Shows the onboarding container, replacing whatever is on screen when [fresh] is set. An
     * onboarding container already showing picks up the new flow by itself.
     */
    private fun showContainer(fresh: Boolean, animation: FragmentAnimation) {
        if (!fresh && FragmentNavigator.getCurrentFragmentNonDialog() is ExternalOnboardingContainerFragment) {
            return
        }
        FragmentNavigator.showFragment(ExternalOnboardingContainerFragment(), true, animation)
    }

    companion object
}
