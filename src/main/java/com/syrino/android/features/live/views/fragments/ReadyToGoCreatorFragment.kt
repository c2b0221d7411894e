/*
 * Keeps the title field and the go-live button in step with the LiveBroadcast passed in the
 * arguments. Each edit writes the text into the broadcast's title, and the button is enabled only
 * while that text is not blank. Pressing the button marks it busy and sends the trimmed title to
 * the server. Either answer returns the button to idle before the matching callback runs. On
 * success, the meeting and attendee id are first stored on the broadcast.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import java.io.Serializable

/**
 * The creator's last step before a live session goes on the air: they name it and go live. Going
 * live asks the server to start the broadcast; the meeting it answers with goes to the success
 * callback, a failure to the error callback.
 */
class ReadyToGoCreatorFragment : FullComponentFragment() {

  companion object {
    @JvmStatic
    fun create(
      liveBroadcast: LiveBroadcast,
      onDismiss: MNAction,
      onSuccess: MNConsumer<ChimeMeetingData>,
      onError: MNConsumer<CommandError>,
    ) = ReadyToGoCreatorFragment().apply {
      // Any arguments already set are reused, and the four entries are added to them. Each value
      // goes in through putSerializable, so the broadcast and callbacks must be Serializable, as
      // the map's type requires.
      val args = arguments ?: Bundle()
      linkedMapOf<String, Serializable?>(
        "live_broadcast" to liveBroadcast,
        "dismiss" to onDismiss,
        "success" to onSuccess,
        "error" to onError,
      ).forEach { (key, value) -> args.putSerializable(key, value) }
      arguments = args
    }
  }

  /**
   * This is read on first use. requireArguments throws when the fragment has no arguments, so
   * instances must come from create.
   */
  private val broadcast by lazy { requireArguments().getSerializable("live_broadcast") as LiveBroadcast }
  /**
   * The callback is null when the argument is absent, and goLive then drops that answer.
   */
  @Suppress("UNCHECKED_CAST")
  private val successCallback by lazy { arguments?.getSerializable("success") as MNConsumer<ChimeMeetingData>? }
  @Suppress("UNCHECKED_CAST")
  private val errorCallback by lazy { arguments?.getSerializable("error") as MNConsumer<CommandError>? }

  private val titleEdit = EditComponent(EditModel())

  val submitButton = LegacyButtonComponent(LegacyButtonModel())

  fun broadcast(): LiveBroadcast = broadcast

  override fun onSetupComponents() {
    addHeaderComponent(
      TextComponent(TextModel().setText(R.string.live2_ready_to_go_title).setStyleResourceId(R.style.TextAppearance_H1))
        .withDefaultHorizontalMargins()
    )

    titleEdit.model.apply {
      hint = MNString.fromStringRes(R.string.live2_broadcast_title_hint)
      inputText = broadcast.title
      // The broadcast title follows every edit; going live needs a title.
      setOnTextChanged { _, text ->
        broadcast.title = MNString.fromString(text)
        submitButton.model.markEnabled(text.isNotBlank())
      }
    }
    addBodyComponent(titleEdit.withDefaultHorizontalMargins())

    // The first enabled state comes from the title the broadcast already holds. For example, a
    // title of only spaces starts the button disabled, since isNotBlank is false for it.
    submitButton.model
      .setTitle(R.string.live2_action_go_live)
      .setOnClickHandler { goLive() }
      .markEnabled(broadcast.title.get(this).isNotBlank())
    addFooterComponent(
      submitButton
        .setStyle(LegacyButtonStyle.FILL_SPACE)
        .withHorizontalMarginsRes(R.dimen.s)
        .withBottomMarginRes(R.dimen.xs)
    )
  }

  private fun goLive() {
    submitButton.model.markBusy()
    // The title is trimmed only for the request, so "  Jam  " is sent as "Jam" while the broadcast
    // keeps the untrimmed text.
    NetworkPresenter.startLiveBroadcast(this, broadcast.liveSpace.id, broadcast.title.get(this).trim(),
      { meeting ->
        submitButton.model.markIdle()
        // The meeting data and attendee id are set before the callback runs, so the success
        // callback already sees them on the broadcast.
        broadcast.meetingData = meeting
        broadcast.attendeeId = meeting.attendeeId
        successCallback?.accept(meeting)
      },
      { error ->
        submitButton.model.markIdle()
        errorCallback?.accept(error)
      })
  }
}
