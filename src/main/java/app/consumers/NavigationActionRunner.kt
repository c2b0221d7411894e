/*
 * Runs one parameterless action chosen by caseIndex: opening a screen, launching a system settings
 * page, going back, logging, or starting an external onboarding strategy. No state is kept besides
 * caseIndex, so each instance stands for one fixed action and can be serialized. Several indices
 * share an action; for example, 4, 5, 7 and 9 all show the notification settings screen. Case 21
 * is the only branch that makes a decision, choosing a sign-up strategy from the current network's
 * flags.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.NetworkImpl
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import timber.log.Timber
import java.io.Serializable

/**
 * Parameterless navigation and settings actions; [caseIndex] selects which one runs.
 */
class NavigationActionRunner(val caseIndex: Int) : MNAction, Serializable {
    /**
     * A caseIndex outside 0 to 28 reaches the else branch, which logs and then tells
     * FragmentNavigator to continue navigation.
     */
    override fun runThrows() {
        when (caseIndex) {
            0 -> {
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
            }
            1 -> Timber.Forest.d("Player has completed initialization", *arrayOfNulls(0))
            // Goes back through the main activity's onBackPressed, while cases 13, 15 and 16 go
            // back through FragmentNavigator.handleBackPressed instead.
            2 -> MBApplication.getMainActivity().onBackPressed()
            3 -> AppUtil.launchAppSettings()
            4 -> SettingsNotificationsFragment.create().show()
            5 -> SettingsNotificationsFragment.create().show()
            6 -> AppUtil.launchNotificationSettings()
            7 -> SettingsNotificationsFragment.create().show()
            8 -> {
                Timber.Forest.d("All Events Selected", *arrayOfNulls(0))
                // The selection is logged first, then a newly created events screen is shown.
                EventsFragment.Companion.create().show()
            }
            9 -> SettingsNotificationsFragment.create().show()
            10 -> SavedPostsFragment.Companion.create().show()
            11 -> {}
            12 -> {
                val companion: FlexSpaceFragment.Companion = FlexSpaceFragment.Companion
            }
            13 -> {
                val companion: QuizFragment.Companion = QuizFragment.Companion
                FragmentNavigator.handleBackPressed()
            }
            14 -> {
                val companion: QuizFragment.Companion = QuizFragment.Companion
            }
            15 -> {
                val companion: CameraFragment.Companion = CameraFragment.Companion
                FragmentNavigator.handleBackPressed()
            }
            16 -> {
                val companion: CameraFragment.Companion = CameraFragment.Companion
                Timber.Forest.d("New Avatar Saved to Server!", *arrayOfNulls(0))
                // The loading dialog is closed before the back navigation, after the log line.
                LoadingDialog.close()
                FragmentNavigator.handleBackPressed()
            }
            17 -> {
                val companion: NotificationFragment.Companion = NotificationFragment.Companion
                Timber.Forest.d("Successfully refreshed current user.", *arrayOfNulls(0))
            }
            18 -> {
                val companion: NotificationFragment.Companion = NotificationFragment.Companion
                // The notification update is broadcast first, and only then is the loading dialog
                // closed.
                NotificationManager.broadcastNotificationUpdate()
                LoadingDialog.close()
            }
            19 -> FragmentNavigator.popToProfileFragment()
            // Starts PLAN_MODIFICATION without a start screen, unlike case 21, whose strategies
            // all open at PLAN_SELECTION.
            20 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PLAN_MODIFICATION)
            21 -> {
                // Direct join is turned off and bundle switching turned on before any strategy
                // starts, so every strategy chosen below begins with those two settings.
                ExternalOnboarding.userCredentials.setDirectJoin(false)
                AppSession.membershipStatus.setSwitchingBundles(true)
                // The network returned by Network.intermediate(true) is held once and read for its
                // feature flag and both properties below.
                val currentNetwork: Network = Network.intermediate(true)
                // With PRIVACY_BREAKDOWN on, the pair isAccessGated and isJoinable picks one of
                // four strategies; for example, gated and not joinable gives
                // ACCESSGATED_NONJOINABLE_SIGN_UP. The four conditions cover every combination of
                // the two values, so exactly one strategy starts. With the flag off, PAID_SIGN_UP
                // is used whatever those values are.
                if (currentNetwork.isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)) {
                    if (currentNetwork.isAccessGated && currentNetwork.isJoinable) {
                        ExternalOnboarding.navigator.beginStrategy(
                            ExternalOnboardingStrategy.ACCESSGATED_JOINABLE_SIGN_UP,
                            ExternalOnboardingScreen.PLAN_SELECTION
                        )
                    } else if (currentNetwork.isAccessGated && !currentNetwork.isJoinable) {
                        ExternalOnboarding.navigator.beginStrategy(
                            ExternalOnboardingStrategy.ACCESSGATED_NONJOINABLE_SIGN_UP,
                            ExternalOnboardingScreen.PLAN_SELECTION
                        )
                    } else if (!currentNetwork.isAccessGated && currentNetwork.isJoinable) {
                        ExternalOnboarding.navigator.beginStrategy(
                            ExternalOnboardingStrategy.NONACCESSGATED_JOINABLE_SIGN_UP,
                            ExternalOnboardingScreen.PLAN_SELECTION
                        )
                    } else if (!currentNetwork.isAccessGated && !currentNetwork.isJoinable) {
                        ExternalOnboarding.navigator.beginStrategy(
                            ExternalOnboardingStrategy.NONACCESSGATED_NONJOINABLE_SIGN_UP,
                            ExternalOnboardingScreen.PLAN_SELECTION
                        )
                    }
                } else {
                    ExternalOnboarding.navigator.beginStrategy(
                        ExternalOnboardingStrategy.PAID_SIGN_UP,
                        ExternalOnboardingScreen.PLAN_SELECTION
                    )
                }
            }
            // Account management and, in case 23, external gates start their strategies the same
            // way as case 20, without a start screen.
            22 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            23 -> {
                val companion: ExternalOnboardingNavigator.Companion = ExternalOnboardingNavigator.Companion
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.EXTERNAL_GATES)
            }
            24 -> {
                val app: App = App
            }
            25 -> {
                val companion: NetworkImpl.Companion = NetworkImpl.Companion
            }
            26 -> {
                val companion: LiveSpace.Companion = LiveSpace.Companion
            }
            27 -> {
                val companion: OwnableSpace.Companion = OwnableSpace.Companion
            }
            28 -> {
                val companion: Feed.Companion = Feed.Companion
            }
            else -> {
                val navigator: FragmentNavigator = FragmentNavigator
                Timber.Forest.d("Back Handler Callback Invoked. Continuing Navigation...", *arrayOfNulls(0))
                // continueNavigation is called only after the log line, with no action to pass on,
                // unlike CallbackActionRunner case 26.
                FragmentNavigator.continueNavigation()
            }
        }
    }

    private fun doNothing() {}
}
