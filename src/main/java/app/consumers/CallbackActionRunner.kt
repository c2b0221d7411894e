/*
 * Wraps an optional follow-up action in completion work chosen by caseIndex. Each branch may log,
 * reset state or start navigation, and then hands control to action. Branches reach the action in
 * three ways: action!!.run() throws when it is null, an explicit null check skips it, and the rest
 * pass it to MNCallback.safeInvoke. Order matters in a few cases: case 14 clears unread
 * notification state before the action, and case 20 calls the action before starting membership
 * onboarding.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import app.indicators.LaunchBlock
import app.notifications.MarkNotificationRead
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable

/**
 * Completion handlers that do their own work and then run the wrapped [action];
 * [caseIndex] selects which one runs.
 */
class CallbackActionRunner(val caseIndex: Int, val action: MNAction?) : MNAction, Serializable {

    /**
     * A caseIndex above 28 or below 0 takes the else branch, which does the same as the plain
     * action!!.run() cases.
     */
    override fun runThrows() {
        when(caseIndex) {
            0 -> {
                val companion: EventInfoComposite.Companion = EventInfoComposite.Companion
                Timber.Forest.w("Event Link button was visible when it should not have been!", *arrayOfNulls(0))
                action!!.run()
            }
            1 -> {
                // Feeds are marked stale whether or not an action is present, and a null action is
                // then skipped without throwing.
                Feed.markAllStale()
                if (action != null) {
                    action.run()
                }
            }
            // Cases 2, 3 and 13 do nothing but pass the possibly null action to
            // MNCallback.safeInvoke.
            2 -> MNCallback.safeInvoke(action)
            3 -> MNCallback.safeInvoke(action)
            // Cases 4, 5, 8 to 12, 15 to 19 and 27 only forward to the action, and they throw a
            // NullPointerException when it is null.
            4 -> action!!.run()
            5 -> action!!.run()
            6 -> {
                if (action != null) {
                    action.run()
                }
            }
            7 -> {
                Timber.Forest.d("Delete Selected", *arrayOfNulls(0))
                MNCallback.safeInvoke(action)
            }
            8 -> action!!.run()
            9 -> action!!.run()
            10 -> action!!.run()
            11 -> action!!.run()
            12 -> action!!.run()
            13 -> MNCallback.safeInvoke(action)
            14 -> {
                val manager: NotificationManager = NotificationManager
                Timber.Forest.d("Successfully Marked All Notifications as Read", *arrayOfNulls(0))
                // Unread state is reset in three places in this order: the manager's count, the
                // current user's count, and every element of NotificationManager.items, which
                // replaceAll rewrites through MarkNotificationRead. The action runs only after all
                // three.
                NotificationManager.updateUnreadCount(0)
                User.current().setUnreadNotificationCount(0)
                NotificationManager.items.replaceAll(MarkNotificationRead())
                MNCallback.safeInvoke(action)
            }
            15 -> action!!.run()
            16 -> action!!.run()
            17 -> action!!.run()
            18 -> action!!.run()
            19 -> action!!.run()
            20 -> {
                val app: App = App
                Timber.Forest.d("Network and User Refresh Complete. Starting Payment Onboarding...", *arrayOfNulls(0))
                // Global loading dialogs close first, then the action runs. beginMembershipStatus
                // is called last, after the action has returned.
                AppUtil.closeGlobalLoadingDialogs()
                MNCallback.safeInvoke(action)
                ExternalOnboarding.navigator.beginMembershipStatus()
            }
            21 -> {
                val config: AppConfig = AppConfig
                Timber.Forest.d("Successfully requested network list email.", *arrayOfNulls(0))
                MNCallback.safeInvoke(action)
            }
            22 -> {
                val session: AppSession = AppSession
                Timber.Forest.d("User is now fully restored!", *arrayOfNulls(0))
                MNCallback.safeInvoke(action)
            }
            23 -> {
                val repository: IndicatorsRepository = IndicatorsRepository
                // launch does not wait for its block, so the action below can run before the
                // coroutine started with LaunchBlock(2, null) finishes. A null action is skipped.
                MBApplication.scope.launch(block = LaunchBlock(2, null))
                if (action != null) {
                    action.run()
                }
            }
            24 -> {
                val companion: BaseConversationDetailFragment.Companion = BaseConversationDetailFragment.Companion
                MNCallback.safeInvoke(action)
            }
            25 -> {
                val companion: LegacyBaseConversationDetailFragment.Companion = LegacyBaseConversationDetailFragment.Companion
                MNCallback.safeInvoke(action)
            }
            26 -> {
                // NavigationActionRunner writes the same log message in its else branch, but there
                // it calls continueNavigation instead of passing on an action.
                Timber.d("Back Handler Callback Invoked. Continuing Navigation...", *arrayOfNulls<Any>(0))
                MNCallback.safeInvoke(action)
            }
            27 -> action!!.run()
            28 -> {
                val companion: LiveBroadcastFragment.Companion = LiveBroadcastFragment.Companion
                action!!.run()
            }
            else -> action!!.run()
        }
    }

}
