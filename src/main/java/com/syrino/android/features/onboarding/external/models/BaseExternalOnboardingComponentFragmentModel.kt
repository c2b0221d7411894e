package com.syrino.android.features.onboarding.external.models

import com.syrino.android.R
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.utils.FirebaseUtils
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The view model of a screen of external onboarding built from components: a header, a body and a
 * footer with the back and next buttons. It knows the flow ([strategy]) that showed the screen and
 * moves it on.
 */
abstract class BaseExternalOnboardingComponentFragmentModel(
    val handler: SubscriptionHandler
) {
    /** The flow that shows this screen. */
    var strategy: BaseExternalStrategy = ExternalOnboarding.navigator.currentStrategy

    val strategyType: ExternalOnboardingStrategy get() = strategy.type

    abstract val screen: ExternalOnboardingScreen

    open val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel? = null

    /** The network's name, the super title of screens that have no better one. */
    val fallbackHeaderSuperTitle: MNString get() = MNString.fromString(Network.intermediate(true).name)

    /** Built on first use, so subclasses can shape it in [onSetupHeaderModel]. */
    open val headerModel: ExternalOnboardingHeaderModel? by lazy {
        ExternalOnboardingHeaderModel().also { onSetupHeaderModel(it) }
    }

    /** The back button steps back in the flow. The next button is off until a screen turns it on. */
    open val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel().apply {
        nextButtonVisible = false
        onBackClickHandler = { goBack() }
    }

    private var inviteRequestMonitor: Job? = null

    open fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        model.superTitle = fallbackHeaderSuperTitle
    }

    fun createGoogleButtonModel(): ExternalSocialSignInButtonModel = ExternalSocialSignInButtonModel().apply {
        iconRes = R.drawable.ic_social_google
        label = MNString.fromStringRes(R.string.external_continue_with_google)
    }

    fun createFacebookButtonModel(): ExternalSocialSignInButtonModel = ExternalSocialSignInButtonModel().apply {
        iconRes = R.drawable.ic_social_facebook
        label = MNString.fromStringRes(R.string.external_continue_with_facebook)
    }

    fun createLinkedInButtonModel(): ExternalSocialSignInButtonModel = ExternalSocialSignInButtonModel().apply {
        iconRes = R.drawable.ic_social_linkedin
        label = MNString.fromStringRes(R.string.external_continue_with_linkedin)
    }

    fun goForward() {
        strategy.goForward()
    }

    fun goToNextScreen() {
        strategy.goForward()
    }

    fun goBack() {
        strategy.goBack()
    }

    fun goTo(screen: ExternalOnboardingScreen) {
        strategy.goTo(screen)
    }

    @JvmOverloads
    fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NONE) {
        ExternalOnboarding.navigator.beginStrategy(strategy, screen)
    }

    /**
     * Enters the network once the user has signed in or up: the membership is checked, and the
     * app launches when it holds. A membership problem reroutes to the flow that resolves it.
     */
    fun enterNetwork() {
        App.beginMembershipValidation(handler, MNConsumer { isPassing ->
            if (isPassing) {
                Timber.d("Membership Validation Passed! Launching Core...")
                App.launchAppCore(true)
            } else {
                Timber.d("Membership Validation Failed! Rerouted...")
                FirebaseUtils.cancelMonitor(FirebaseUtils.MeasureType.APP_LAUNCH_TIME)
            }
        })
    }

    /**
     * Signs the user out; onboarding then starts over at sign-in.
     */
    fun signOut() {
        LoadingDialog.showDark()
        App.signOut(handler, MNConsumer { success ->
            Timber.d("Sign Out Success: $success")
            LoadingDialog.close()
            ExternalOnboarding.navigator.beginRelaunch()
        })
    }

    /**
     * Watches the user's access request to the network while the screen shows, until the host
     * approves or declines it.
     */
    open fun startInviteRequestUpdateMonitoring() {
        stopInviteRequestUpdateMonitoring()
        inviteRequestMonitor = MBApplication.scope.launch {
            while (isActive) {
                delay(INVITE_REQUEST_POLL_INTERVAL_MS)
                NetworkPresenter.getInviteRequestUpdate(handler, Network.intermediate(true).id, { update ->
                    onInviteRequestUpdate(update)
                }, { error ->
                    Timber.w("Could not check the access request: ${error.message}")
                })
            }
        }
    }

    fun stopInviteRequestUpdateMonitoring() {
        inviteRequestMonitor?.cancel()
        inviteRequestMonitor = null
    }

    private fun onInviteRequestUpdate(update: InviteRequestUpdateData) {
        if (inviteRequestMonitor == null) return
        when (update.status) {
            "approved" -> {
                Timber.d("Invite Request Update: Approved!")
                stopInviteRequestUpdateMonitoring()
                onInviteRequestAccepted(update)
            }
            "rejected" -> {
                Timber.d("Invite Request Update: Rejected!")
                stopInviteRequestUpdateMonitoring()
                onInviteRequestRejected()
            }
        }
    }

    /**
     * The host let the user in: a dialog says so, and closing it leads into the app.
     */
    open fun onInviteRequestAccepted(update: InviteRequestUpdateData) {
        if (update.isPrivateHostApproval) {
            ExternalOnboarding.showStrategyDialog(
                ExternalOnboardingStrategy.COMPLETION,
                R.string.external_request_approved_title,
                R.string.external_request_approved_description
            )
        } else if (update.isPaidHostApproval) {
            ExternalOnboarding.showStrategyDialog(
                ExternalOnboardingStrategy.COMPLETION,
                R.string.external_request_approved_title,
                R.string.external_request_approved_paid_description
            )
        } else {
            Timber.e("${ExternalOnboarding::class.simpleName} needs to provide a valid callback to respond to the update for Host Approval.")
            App.beginTerminalFailure()
        }
    }

    /**
     * The host declined the request: the user is told and signed out.
     */
    open fun onInviteRequestRejected() {
        DialogUtil.showError(R.string.external_request_declined)
        signOut()
    }

    companion object {
        /** How often a waiting access request is checked, in milliseconds. */
        const val INVITE_REQUEST_POLL_INTERVAL_MS = 5000L
    }
}
