package com.syrino.android.features.live.context

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.services.LiveNotificationService
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/**
 * A member's time in a live session. A viewer joins the session's media meeting at once; the
 * creator of a session first names it and goes live in the ready-to-go dialog; a host of a space
 * starts a new session there first. While the member is in the meeting an ongoing notification
 * leads back here; leaving the screen leaves the meeting.
 */
class LiveBroadcastActivity : AppCompatActivity(), SubscriptionHandler {

    companion object {
        const val ARGUMENT_LIVE_SPACE = "live_space"
        const val ARGUMENT_PARENT_SPACE = "parent_space"
        const val ARGUMENT_MODE = "mode"

        private const val MODE_VIEWER = 0
        private const val MODE_OWNER = 1
        private const val MODE_CASTER = 2
        private const val STATE_JOINED_LIVE_SPACE = "joined_live_space"

        /** Opens live session [liveSpace] (in [parentSpace]) to watch it. */
        @JvmStatic
        @JvmOverloads
        fun start(liveSpace: LiveSpace, parentSpace: Space? = null) = launch(MODE_VIEWER, liveSpace.id, parentSpace?.id)

        /** Opens the creator's own session [liveSpace] to put it on the air. */
        @JvmStatic
        fun startOwnerBroadcast(liveSpace: LiveSpace, parentSpace: Space?) = launch(MODE_OWNER, liveSpace.id, parentSpace?.id)

        /** Starts a new live session in [space], which the current member hosts. */
        @JvmStatic
        fun startForCaster(space: Space) = launch(MODE_CASTER, -1, space.id)

        private fun launch(mode: Int, liveSpaceId: Long, parentSpaceId: Long?) {
            val activity = MBApplication.getMainActivity()
            activity.startActivity(
                Intent(activity, LiveBroadcastActivity::class.java)
                    .putExtra(ARGUMENT_MODE, mode)
                    .putExtra(ARGUMENT_LIVE_SPACE, liveSpaceId)
                    .putExtra(ARGUMENT_PARENT_SPACE, parentSpaceId ?: -1L)
            )
        }
    }

    private var broadcast: LiveBroadcast? = null
    private var joinedLiveSpaceId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_broadcast)
        if (savedInstanceState != null) {
            joinedLiveSpaceId = savedInstanceState.getLong(STATE_JOINED_LIVE_SPACE, -1L)
            return
        }

        val liveSpaceId = intent.getLongExtra(ARGUMENT_LIVE_SPACE, -1)
        val onError = MNConsumer<CommandError> { error -> DialogUtil.showError(error) { finish() } }
        when (intent.getIntExtra(ARGUMENT_MODE, MODE_VIEWER)) {
            MODE_CASTER -> {
                val parent = Spaces.get(intent.getLongExtra(ARGUMENT_PARENT_SPACE, -1))
                if (parent == null) {
                    finish()
                    return
                }
                // The session starts under the space's name; the host names it before going live.
                NetworkPresenter.createLiveSpace(this, parent.id, parent.name, { meeting ->
                    showReadyToGo(LiveBroadcast(LiveSpace.getOrCreate(meeting.liveSpace)))
                }, onError)
            }
            MODE_OWNER -> LiveSpace.forceFetch(this, liveSpaceId, { showReadyToGo(LiveBroadcast(it)) }, onError)
            // The notification brings a member back with only the session's id.
            else -> LiveSpace.forceFetch(this, liveSpaceId, { liveSpace ->
                NetworkPresenter.joinLiveSpace(this, liveSpace.id, { joinMeeting(LiveBroadcast(liveSpace), it) }, onError)
            }, onError)
        }
    }

    private fun showReadyToGo(liveBroadcast: LiveBroadcast) {
        ReadyToGoDialog.create(
            liveBroadcast,
            MNAction { if (broadcast == null) finish() },
            MNConsumer { meeting -> joinMeeting(liveBroadcast, meeting) },
            MNConsumer { error -> DialogUtil.showError(error) },
        ).show(supportFragmentManager)
    }

    /**
     * Shows the broadcast screen, which joins the media meeting [meeting] of [liveBroadcast], in place
     * of the ready-to-go dialog, and puts up the in-call notification.
     */
    private fun joinMeeting(liveBroadcast: LiveBroadcast, meeting: ChimeMeetingData) {
        broadcast = liveBroadcast
        joinedLiveSpaceId = liveBroadcast.liveSpace.id
        liveBroadcast.meetingData = meeting
        liveBroadcast.attendeeId = meeting.attendeeId
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_fragment_container, LiveBroadcastFragment.create(liveBroadcast, meeting))
            .commitAllowingStateLoss()
        supportFragmentManager.fragments.filterIsInstance<ReadyToGoDialog>().forEach { it.dismiss() }
        startService(
            Intent(this, LiveNotificationService::class.java)
                .putExtra(LiveNotificationService.ARGUMENT_LIVE_ID, liveBroadcast.liveSpace.id)
                .putExtra(LiveNotificationService.ARGUMENT_LIVE_TITLE, liveBroadcast.title.get(this as Context))
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STATE_JOINED_LIVE_SPACE, joinedLiveSpaceId)
    }

    override fun onDestroy() {
        if (isFinishing) {
            if (joinedLiveSpaceId != -1L) NetworkPresenter.leaveLiveSpace(null, joinedLiveSpaceId, null, null)
            stopService(Intent(this, LiveNotificationService::class.java))
        }
        super.onDestroy()
    }

    override fun getViewContext(): Context = this

    override fun isViewAvailable(): Boolean = !isFinishing && !isDestroyed
}
