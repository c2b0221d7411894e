package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import androidx.databinding.Observable
import app.dispatch7.ActionDispatcher
import app.ui.actions2.LiveBroadcastAction
import app.ui.actions2.UiCallbackAction
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.live.components.LiveBroadcastLoadingComponent
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.component.FullComponentFragment
import java.io.Serializable

/**
 * The screen of a live broadcast: the setup of camera and microphone before going live, then the
 * speaker's own picture (a speaker) or the wait for the session (a viewer) while the member is in
 * the session's media meeting. Leaving the screen leaves the meeting.
 */
class LiveBroadcastFragment : FullComponentFragment() {

  companion object {
    const val ARGUMENT_BROADCAST = "live_broadcast"
    const val ARGUMENT_MEETING = "live_meeting"

    /** The broadcast of [liveBroadcast]; with [meeting], its meeting is joined at once. */
    @JvmStatic
    @JvmOverloads
    fun create(liveBroadcast: LiveBroadcast, meeting: ChimeMeetingData? = null) = LiveBroadcastFragment().apply {
      arguments = Bundle().apply {
        linkedMapOf<String, Serializable?>(
          ARGUMENT_BROADCAST to liveBroadcast,
          ARGUMENT_MEETING to meeting,
        ).forEach { (key, value) -> putSerializable(key, value) }
      }
    }
  }

  private val broadcast: LiveBroadcast by lazy { getArgumentSafe(ARGUMENT_BROADCAST, LiveBroadcast.empty()) }

  /** Holds what the body shows: the setup, or the speaker layout. */
  val bodyContainer: ContainerComponent = ContainerComponent.create()

  private val titleComponent = TitleComponent(TitleModel())

  private val setupComposite = LiveBroadcastMediaSetupComposite(LiveBroadcastMediaSetupModel())

  private val loadingComponent = LiveBroadcastLoadingComponent(LiveBroadcastLoadingModel(3))

  /** Whether the member's meeting is to be joined again once the screen shows. */
  var rejoinPending = false

  /** Whether the member was invited to speak and has not answered yet. */
  var invitePending = false

  /** Whether the member is on the air in the session's meeting. */
  var broadcastActive = false

  /** Whether this screen ended its media transmission. */
  var transmissionEnded = false

  /** The session's chat, once it is loaded. */
  private var chatConversation: Conversation? = null

  private var session: DefaultMeetingSession? = null

  /** Whether the broadcast was started (joined, or its setup shown) by this screen. */
  private var started = false

  /** The meeting the member is in. */
  private var joinedMeeting: ChimeMeetingData? = null

  /**
   * Follows the broadcast: its title goes to the title, and a meeting the broadcast took (a join
   * or a new role) is joined.
   */
  val broadcastPropertyCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      titleComponent.model.updateTitle(broadcast.title)
      titleComponent.model.markDirty()
      val meeting = broadcast.meetingData
      if (meeting != null && meeting !== joinedMeeting) joinMeeting(meeting, broadcast.isSpeaker)
    }
  }

  fun liveBroadcast(): LiveBroadcast = broadcast

  override fun isPopupNavigation() = true

  override fun canBodyScroll(): Boolean = false

  override fun onSetupComponents() {
    addBodyComponent(bodyContainer)
    // A view made again keeps the broadcast as it is: the container holds what it showed.
    if (started) {
      onSetupTitle()
      return
    }
    started = true
    val meeting = getArgumentSafe<ChimeMeetingData?>(ARGUMENT_MEETING, null)
    if (meeting != null && !meeting.isEmpty()) {
      UiCallbackAction(this, meeting, 1).run()
    } else {
      LiveBroadcastAction(this, 2).run()
    }
  }

  /** Going to the background takes the member's media off the air until the screen is back. */
  override fun onStop() {
    if (session != null) {
      endTransmission()
      rejoinPending = true
    }
    super.onStop()
  }

  override fun onResume() {
    super.onResume()
    if (rejoinPending) LiveBroadcastAction(this, 0).run()
  }

  override fun onDestroy() {
    broadcast.removeOnPropertyChangedCallback(broadcastPropertyCallback)
    endTransmission()
    super.onDestroy()
  }

  /** The title: the broadcast's title, and a dismiss that leaves the broadcast. */
  fun onSetupTitle() {
    titleComponent.model.configureFor(this)
      .setPrimaryLeftAsDismiss {
        exitAction().run()
        true
      }
      .setTitle(broadcast.title)
    titleComponent.attachToFragment(this)
  }

  /**
   * The body for a speaker (their own picture, with camera and microphone controls) or a viewer
   * (the wait until the session's picture comes).
   */
  fun showSpeakerLayout(isSpeaker: Boolean) {
    bodyContainer.clearChildren()
    if (!broadcastActive) {
      bodyContainer.addChild(loadingComponent)
      return
    }
    if (isSpeaker) {
      val speakerView = LiveSpeakerView(requireContext())
      speakerView.isCameraEnabled = broadcast.isCameraInitialized
      speakerView.micStateConsumer = MNConsumer { active ->
        val audioVideo = session?.audioVideo
        if (active) audioVideo?.realtimeLocalUnmute() else audioVideo?.realtimeLocalMute()
      }
      bodyContainer.addChild(ViewComponent(speakerView))
    } else {
      bodyContainer.addChild(loadingComponent)
    }
  }

  /** The setup of camera and microphone, with the button that goes live. */
  fun showBroadcastSetup() {
    bodyContainer.clearChildren()
    bodyContainer.addChild(setupComposite)
    bodyContainer.addChild(
      LegacyButtonComponent(LegacyButtonModel()
        .setTitle(R.string.live2_action_go_live)
        .setOnClickHandler {
          setupComposite.stopMicrophone()
          broadcast.isCameraMirrored = setupComposite.model.isCameraMirrored
          LiveBroadcastAction(this, 9).run()
        })
        .setStyle(LegacyButtonStyle.FILL_SPACE)
        .withHorizontalMarginsRes(R.dimen.s)
    )
  }

  /**
   * Joins the media meeting [meeting] of the broadcast; with [startVideo] (or a camera readied
   * before) the member's camera goes on the air.
   */
  fun joinMeeting(meeting: ChimeMeetingData, startVideo: Boolean) {
    endTransmission()
    broadcast.meetingData = meeting
    broadcast.attendeeId = meeting.attendeeId
    val meetingSession = DefaultMeetingSession(
      MeetingSessionConfiguration(meeting.meetingId, meeting.externalAttendeeId, meeting.joinToken, meeting.audioHostUrl),
      requireContext()
    )
    session = meetingSession
    joinedMeeting = meeting
    meetingSession.audioVideo.start()
    if (startVideo || broadcast.isCameraInitialized) meetingSession.audioVideo.startLocalVideo()
    transmissionEnded = false
    broadcastActive = true
    // The loading shown meanwhile says the broadcast is ready.
    ActionDispatcher(loadingComponent.model, this, 28).run()
    showSpeakerLayout(broadcast.isSpeaker)
  }

  /** Joins the meeting [meeting] again, as the member was in it before. */
  fun rejoinMeeting(meeting: ChimeMeetingData) = joinMeeting(meeting, broadcast.isSpeaker)

  /** Takes the meeting [meeting] handed over for the broadcast (a new role's meeting) and joins it. */
  fun handleMeetingData(meeting: ChimeMeetingData) = joinMeeting(meeting, broadcast.isSpeaker)

  /** Stops the member's audio and video in the meeting. */
  fun endTransmission() {
    session?.audioVideo?.stop()
    session = null
    joinedMeeting = null
  }

  /** The session's chat. */
  fun setConversation(conversation: Conversation) {
    chatConversation = conversation
  }

  /** Takes the member off the air and out of the session, and closes the screen. */
  fun endBroadcast() {
    endTransmission()
    transmissionEnded = true
    broadcastActive = false
    if (broadcast.liveSpace.isValid) NetworkPresenter.leaveLiveSpace(null, broadcast.liveSpace.id, null, null)
    broadcast.clearBroadcastData()
    dismiss()
  }

  /** What leaving the screen runs: the member leaves the broadcast. */
  fun exitAction(): MNAction = MNAction { endBroadcast() }

  /** Leaves the broadcast and then shows the dialog that [configure] builds, saying why. */
  fun closeWith(configure: (SmallDialogBuilder) -> Any?) {
    endBroadcast()
    SmallDialogBuilder().also { configure(it) }.show()
  }
}
