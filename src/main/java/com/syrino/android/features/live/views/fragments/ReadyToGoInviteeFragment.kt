/*
 * Reads the broadcast and the three actions lazily from the arguments that create fills, and wires
 * them to the title's dismiss and to the two footer buttons. Accepting sends the broadcast's live
 * space id and attendee id to the server with the answer "accept", with the accept button busy
 * meanwhile. A success closes the screen and then runs the accepted action. A failure shows the
 * error and leaves the screen open. Declining makes no server call: it runs the declined action
 * and closes the screen.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * The screen of a member invited to speak in a live session: they accept and join the speakers,
 * or decline. Closing the screen runs the dismiss action it was given.
 */
class ReadyToGoInviteeFragment : FullComponentFragment() {

    /**
     * requireArguments throws when there are no arguments, so the screen must be made through
     * create.
     */
    private val broadcast by lazy { requireArguments().getSerializable(ARGUMENT_BROADCAST) as LiveBroadcast }
    /**
     * The action is null when the argument is absent; the safe calls at its uses then skip it.
     */
    private val onAccepted by lazy { arguments?.getSerializable(ARGUMENT_ACCEPTED) as MNAction? }
    private val onDeclined by lazy { arguments?.getSerializable(ARGUMENT_DECLINED) as MNAction? }

    /** What closing the screen runs: the dismiss action given to [create]. */
    val lazyAction: Lazy<MNAction> = lazy { arguments?.getSerializable(ARGUMENT_DISMISS) as MNAction? ?: MNAction { } }

    private val acceptButton = LegacyButtonComponent(LegacyButtonModel())

    override fun isPopupNavigation() = true

    override fun onSetupComponents() {
        TitleComponent(TitleModel().apply {
            // The dismiss action runs on its own here; the screen itself is not dismissed by this
            // handler.
            setPrimaryLeftAsDismiss {
                lazyAction.value.run()
                false
            }
            setTitle(R.string.live2_ready_to_go_title)
        }).attachToFragment(this)

        addBodyComponent(TextComponent(TextModel().setText(R.string.g7_live_invitee_message))
            .withDefaultHorizontalMargins())

        acceptButton.model
            .setTitle(R.string.g7_live_invitee_accept)
            .setOnClickHandler { accept() }
        addFooterComponent(acceptButton.setStyle(LegacyButtonStyle.FILL_SPACE).withHorizontalMarginsRes(R.dimen.s))
        addFooterComponent(LegacyButtonComponent(LegacyButtonModel()
            .setTitle(R.string.g7_live_invitee_decline)
            .setOnClickHandler {
                // The declined action runs before dismiss is asked, so it sees the screen still
                // attached.
                onDeclined?.run()
                dismiss()
            })
            .setStyle(LegacyButtonStyle.OUTLINE_SPACE)
            .withHorizontalMarginsRes(R.dimen.s)
            .withBottomMarginRes(R.dimen.xs))
    }

    private fun accept() {
        acceptButton.model.markBusy()
        // The attendee is named by the broadcast's attendeeId as it stands;
        // LiveBroadcastFragment.joinMeeting is where that field is set from a joined meeting.
        NetworkPresenter.updateLiveHost(this, broadcast.liveSpace.id, broadcast.attendeeId, "accept",
            {
                acceptButton.model.markIdle()
                // dismiss comes first, so onAccepted runs after the screen was asked to close.
                dismiss()
                onAccepted?.run()
            },
            { error ->
                acceptButton.model.markIdle()
                // On failure the screen stays open and the button is idle again, so the member can
                // try once more.
                DialogUtil.showError(error)
            })
    }

    companion object {
        private const val ARGUMENT_BROADCAST = "live_broadcast"
        private const val ARGUMENT_DISMISS = "dismiss"
        private const val ARGUMENT_ACCEPTED = "accepted"
        private const val ARGUMENT_DECLINED = "declined"

        /**
         * Each call builds a fresh bundle. All four values go in through putSerializable, so the
         * actions must be Serializable, as the map's type requires.
         */
        @JvmStatic
        fun create(liveBroadcast: LiveBroadcast, onDismiss: MNAction, onAccepted: MNAction, onDeclined: MNAction) =
            ReadyToGoInviteeFragment().apply {
                arguments = Bundle().apply {
                    linkedMapOf<String, Serializable?>(
                        ARGUMENT_BROADCAST to liveBroadcast,
                        ARGUMENT_DISMISS to onDismiss,
                        ARGUMENT_ACCEPTED to onAccepted,
                        ARGUMENT_DECLINED to onDeclined,
                    ).forEach { (key, value) -> putSerializable(key, value) }
                }
            }
    }
}
