/*
 * Carries a deferred UI step as data: an integer type picks a branch, and two untyped slots plus a
 * Boolean feed that branch. runThrows reads target and payload with casts chosen per branch, so
 * each caller must put the right object in each slot for the type it passes. A mismatch throws
 * ClassCastException only when the action runs. In most branches the flag picks between a success
 * path and a failure path, or between two variants of one step.
 */
package app.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.feed.screens.PostTagTask
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.xodee.client.audio.audioclient.AudioClientException
import com.xodee.client.video.VideoClientException
import java.io.Serializable
import java.net.MalformedURLException
import kotlinx.coroutines.launch

class DeferredUiAction : MNAction, Serializable {

    /**
     * Values 0 through 6 have their own branches, and every other value runs the coursework
     * branch.
     */
    private val type: Int
    private val target: Any?
    private val payload: Any?
    private val flag: Boolean

    /**
     * Declares checked exceptions for Java callers of runThrows; Kotlin does not enforce them.
     */
    @Throws(
        PackageManager.NameNotFoundException::class,
        AudioClientException::class,
        VideoClientException::class,
        MalformedURLException::class,
    )
    override fun runThrows() {
        when (type) {
            0 -> {
                LoadingDialog.close()
                val postCard = target as PostCard
                if (flag) {
                    // On success the current user is marked with markFirstMute before the toast
                    // appears and the consumer receives result code 4.
                    User.current().markFirstMute()
                    ToastUtil.showDefault(MNString.fromStringRes(R.string.talk_mute_success, postCard.postTypeFriendly))
                    MNCallback.safeInvoke(payload as MNConsumer<MoreMenuResult>?, MoreMenuResult.create(4))
                } else {
                    ToastUtil.showNeutral(MNString.fromStringRes(R.string.error_general_with_target, postCard.postTypeFriendly))
                }
            }

            1 -> {
                if (flag) {
                    // With flag set, the payload must be a Context and the target an EventCard;
                    // otherwise the target is read as a PostCard.
                    AppUtil.launchShareEventInstanceCard(payload as Context, target as EventCard)
                } else {
                    val context = payload as Context
                    AppUtil.launchShareCard(context, target as PostCard)
                }
            }

            2 -> {
                Conversation.handleActionComplete(
                    target as Conversation,
                    flag, payload as MNAction
                )
            }

            // The switch is marked idle first, then the space and the user are updated to match.
            // Flag true removes the space id from the disabled list, and false adds it.
            3 -> {
                (target as SwitchModel).markIdle()
                val fragment = payload as SpaceManagementFragment
                fragment.space.setReceiveNotifications(flag)
                if (flag) {
                    User.current().removeNotificationDisabledSpace(fragment.space.id)
                } else {
                    User.current().addNotificationDisabledSpace(fragment.space.id)
                }
            }

            4 -> {
                val fragment: Fragment = PairConversationDetailFragment()
                // Any arguments the new fragment already has are kept, and the two entries are
                // added to them.
                val arguments = fragment.arguments ?: Bundle()
                val map = linkedMapOf<String, Any?>(
                    "conversation" to (target as Conversation?),
                    "input_focused" to flag,
                )
                // putSerializable needs the conversation to be Serializable, and the Boolean flag
                // boxes to a Serializable value.
                for ((key, value) in map) {
                    arguments.putSerializable(key, value as Serializable?)
                }
                // The arguments are attached before the payload consumer receives the fragment.
                fragment.arguments = arguments
                (payload as MNConsumer<Fragment>).accept(fragment)
            }

            5 -> {
                LoadingDialog.close()
                // Flag true goes back at once. Otherwise, with the tag filter on, any full-screen
                // dialog is dismissed and a PostTagTask for the payload tag (possibly null) starts
                // in the fragment's lifecycleScope, which cancels it on destroy. With the filter
                // off it also goes back.
                if (flag) {
                    FragmentNavigator.handleBackPressed()
                } else {
                    val fragment = target as PostFragment
                    if (fragment.tagFilterEnabled.value) {
                        FullScreenContainerDialog.forceDismissIfShowing(true)
                        fragment.lifecycleScope.launch(block = PostTagTask(fragment, payload as Tag?))
                    } else {
                        FragmentNavigator.handleBackPressed()
                    }
                }
            }

            6 -> {
                val fragment = target as LiveBroadcastFragment
                // Transmission ends if flag is set or the space is still transmitting. The meeting
                // data is handled in every case.
                if (flag || fragment.liveBroadcast().liveSpace.isTransmitting) {
                    fragment.endTransmission()
                    fragment.transmissionEnded = true
                }
                fragment.handleMeetingData(payload as ChimeMeetingData)
            }

            else -> {
                val model = target as CourseworkCompositeModel
                // markedVisited needs both a visited criterion and flag true. pendingRequest is
                // cleared either way before the payload action runs.
                if (model.coursework.hasCompletionCriteria("visited") && flag) {
                    model.markedVisited = true
                }
                model.pendingRequest = null
                (payload as MNAction).run()
            }
        }
    }

    /**
     * If the second argument is statically Serializable, this constructor wins over the next one.
     * Here the first argument becomes the payload and the second the target.
     */
    constructor(
        payload: Any?,
        target: Serializable?,
        flag: Boolean,
        type: Int,
    ) {
        this.type = type
        this.payload = payload
        this.target = target
        this.flag = flag
    }

    constructor(
        target: Any?,
        payload: Any?,
        flag: Boolean,
        type: Int,
    ) {
        this.type = type
        this.target = target
        this.payload = payload
        this.flag = flag
    }

    /**
     * The third argument becomes the payload as an MNAction, which types 2 and the coursework
     * branch expect.
     */
    constructor(
        target: Any?,
        flag: Boolean,
        action: MNAction?,
        type: Int,
    ) {
        this.type = type
        this.target = target
        this.flag = flag
        this.payload = action
    }

    /**
     * A leading Boolean selects this constructor, with the target second and the payload third.
     */
    constructor(
        flag: Boolean,
        target: Any?,
        payload: Serializable?,
        type: Int,
    ) {
        this.type = type
        this.flag = flag
        this.target = target
        this.payload = payload
    }
}
