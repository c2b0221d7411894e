/*
 * Runs one step of the live broadcast screen against the fragment it holds, with the step chosen
 * by a numeric index. Each step works on the fragment's liveBroadcast() state: rejoining or
 * joining a meeting, accepting or declining a speaker invite, refreshing the space, or leaving
 * through exitAction(). Steps chain by building new LiveBroadcastAction or
 * LiveBroadcastIndexAction objects with other indexes and handing them to the permission, refresh
 * and join calls. The index numbers used in those objects must stay in step with the when branches
 * below.
 */
package app.ui.actions2

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.PackageManager
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.features.live.logging.LivestreamDebugLog
import com.syrino.android.features.live.logging.body.UiInteractionPromotionInviteAccepted
import com.syrino.android.features.live.logging.body.UiInteractionPromotionInviteRejected
import com.syrino.android.features.live.logging.body.UiInteractionSetupPermissionsDeniedBody
import com.syrino.android.features.live.logging.body.UiInteractionSetupPermissionsGrantedBody
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.ReadyToGoInviteeFragment
import com.syrino.android.features.media.IndexedResultConsumer
import com.syrino.android.features.profile.screens.ProfileActionHandler
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.xodee.client.audio.audioclient.AudioClientException
import com.xodee.client.video.VideoClientException
import java.io.Serializable
import java.net.MalformedURLException

/**
 * Serializable action bound to a [LiveBroadcastFragment]; [actionIndex] selects which step is run.
 */
class LiveBroadcastAction(
    @JvmField val fragment: LiveBroadcastFragment,
    @JvmField val actionIndex: Int
) : MNAction, Serializable {
    @Throws(
        PackageManager.NameNotFoundException::class,
        AudioClientException::class,
        VideoClientException::class,
        MalformedURLException::class
    )
    override fun runThrows() {
        // Indexes 1, 6, 7, 11, 12 and 13 all just run exitAction(). Any index not listed here,
        // such as the 18 that step 15 builds, falls to the else branch.
        when (actionIndex) {
            0 -> {
                val chimeMeetingData = fragment.liveBroadcast().meetingData
                if (chimeMeetingData != null) {
                    fragment.rejoinMeeting(chimeMeetingData)
                }
                // rejoinPending is cleared even when there is no meeting data, so a missing
                // meeting still ends the pending state.
                fragment.rejoinPending = false
            }

            1 -> fragment.exitAction().run()
            2 -> {
                fragment.onSetupTitle()
                fragment.liveBroadcast().addOnPropertyChangedCallback(fragment.broadcastPropertyCallback)
                // The layout follows the broadcast's isSpeaker flag here, while step 8 always
                // forces the speaker layout.
                fragment.showSpeakerLayout(fragment.liveBroadcast().isSpeaker)
                // With a valid live space, this step shows the dark loading dialog, starts the
                // camera and joins at once. Otherwise the user is sent to broadcast setup.
                if (fragment.liveBroadcast().liveSpace.isValid) {
                    LoadingDialog.showDark()
                    fragment.liveBroadcast().initializeCamera()
                    // Index actions 16 and 17 are handed to joinAsSpeaker as its two follow-ups.
                    fragment.liveBroadcast().joinAsSpeaker(
                        fragment,
                        LiveBroadcastIndexAction(fragment, 16),
                        LiveBroadcastIndexAction(fragment, 17)
                    )
                } else {
                    fragment.showBroadcastSetup()
                }
            }

            3 -> {
                LivestreamDebugLog.toLivestreamDebug(fragment.liveBroadcast().liveSpace.id, UiInteractionPromotionInviteRejected())
                fragment.liveBroadcast().declineInvite(fragment)
                fragment.invitePending = false
            }

            4 -> {
                LivestreamDebugLog.toLivestreamDebug(fragment.liveBroadcast().liveSpace.id, UiInteractionPromotionInviteAccepted())
                // Camera and audio recording are requested together. The outcomes are wrapped from
                // step 15, which logs a grant, and step 16, which logs a denial and declines the
                // invite.
                DevicePermissionHandler.handlePermission(
                    false,
                    IndexedResultConsumer(
                        LiveBroadcastAction(fragment, 15),
                        LiveBroadcastAction(fragment, 16),
                        18
                    ),
                    DevicePermissionHandler.Permission.CAMERA,
                    DevicePermissionHandler.Permission.RECORD_AUDIO
                )
            }

            // Refreshes the space with step 14 as one callback and an empty consumer as the other,
            // so anything delivered to the consumer is ignored.
            5 -> fragment.liveBroadcast().liveSpace.refresh(
                fragment,
                LiveBroadcastAction(fragment, 14),
                RxUtil.getEmptyConsumer()
            )

            6 -> fragment.exitAction().run()
            7 -> fragment.exitAction().run()
            8 -> {
                // Active-broadcast state and broadcast data are cleared before setup is shown, so
                // setup starts empty and in speaker layout.
                fragment.broadcastActive = false
                fragment.liveBroadcast().clearBroadcastData()
                fragment.showSpeakerLayout(true)
                fragment.showBroadcastSetup()
            }

            9 -> {
                LoadingDialog.showDark()
                LiveSpace.createAndJoin(
                    fragment,
                    fragment.liveBroadcast(),
                    LiveBroadcastIndexAction(fragment, 21),
                    LiveBroadcastIndexAction(fragment, 22)
                )
            }

            10 -> {
                fragment.showBroadcastSetup()
            }

            11 -> fragment.exitAction().run()
            12 -> fragment.exitAction().run()
            13 -> fragment.exitAction().run()
            14 -> {
                val liveSpace = fragment.liveBroadcast().liveSpace
                // The property change is signalled only while the space is transmitting; otherwise
                // this step does nothing.
                if (liveSpace.isTransmitting) {
                    liveSpace.notifyPropertyChanged(2)
                }
            }

            15 -> {
                LivestreamDebugLog.toLivestreamDebug(fragment.liveBroadcast().liveSpace.id, UiInteractionSetupPermissionsGrantedBody())
                // activity is null once the fragment is detached, and the safe call then skips the
                // portrait lock.
                fragment.activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                // Step 18, built here, lands in the else branch, which undoes this portrait lock
                // and declines the invite.
                ReadyToGoInviteeFragment.create(
                    fragment.liveBroadcast(),
                    LiveBroadcastAction(fragment, 18),
                    LiveBroadcastIndexAction(fragment, 27),
                    LiveBroadcastIndexAction(fragment, 28)
                ).show()
            }

            16 -> {
                LivestreamDebugLog.toLivestreamDebug(fragment.liveBroadcast().liveSpace.id, UiInteractionSetupPermissionsDeniedBody())
                // A permission denial declines the invite the same way step 3 does, then closes
                // the fragment.
                fragment.liveBroadcast().declineInvite(fragment)
                fragment.invitePending = false
                fragment.closeWith(
                    ProfileActionHandler(
                        18
                    )
                )
            }

            17 -> fragment.endBroadcast()
            else -> {
                // Resets the orientation that step 15 locked to portrait, then declines the
                // pending invite.
                fragment.activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                fragment.liveBroadcast().declineInvite(fragment)
                fragment.invitePending = false
            }
        }
    }

}
