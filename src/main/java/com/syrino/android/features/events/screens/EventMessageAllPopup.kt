package com.syrino.android.features.events.screens

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * Lets a host write to the members who answered an event (those who gave one of the answers it
 * was opened with), or, before the event is deleted, tell them why. The send button shows once a
 * message is written.
 */
class EventMessageAllPopup : FullComponentFragment(), DisableSpaceContext
{
    private val card: EventCard by lazy { requireArguments().getSerializable(ARG_CARD) as EventCard }

    /** Whether the event is deleted once the message is sent (or without one). */
    private val forDelete: Boolean by lazy { requireArguments().getBoolean(ARG_FOR_DELETE) }

    /** The answers whose members get the message. */
    @Suppress("UNCHECKED_CAST")
    private val responses: ArrayList<RsvpResponse> by lazy {
        (requireArguments().getSerializable(ARG_RESPONSES) as? ArrayList<RsvpResponse>) ?: arrayListOf(RsvpResponse.YES, RsvpResponse.MAYBE)
    }

    /** Set while the event's space is being loaded. */
    var isFetchingSpace: Boolean = false

    /** The event's space, once loaded. */
    var ownableSpace: OwnableSpace? = null

    private val titleModel = TitleModel.createFor(this)
        .setCornerStyle(1)
        .setColorStyle(TitleColorStyle.DEFAULT)
    private val messageModel = EditModel()
    private val sendButtonModel = LegacyButtonModel()

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents()
    {
        titleModel.setTitle(resolveString(if (forDelete) R.string.g2_event_message_all_delete_title else R.string.g2_event_message_all_title))
        TitleComponent(titleModel).attachToFragment(this)

        addBodyComponent(
            TextComponent(
                TextModel().apply {
                    text = MNString.fromStringRes(if (forDelete) R.string.g2_event_message_all_delete_subtitle else R.string.g2_event_message_all_subtitle)
                    styleResourceId = R.style.body
                    color = ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
                }
            ).withTopMarginRes(R.dimen.m).withHorizontalMarginsRes(R.dimen.s).withBottomMarginRes(R.dimen.m)
        )

        messageModel.hint = MNString.fromStringRes(R.string.g2_event_message_all_hint)
        messageModel.setOnTextChanged { _, _ -> showAll() }
        addBodyComponent(EditComponent(messageModel).withHorizontalMarginsRes(R.dimen.s))

        sendButtonModel
            .setTitle(if (forDelete) R.string.g2_event_message_all_send_and_delete else R.string.g2_event_message_all_send)
            .setThemeContext(card.event.spaceTag)
            .setOnClickHandler { send(closeAfter = true) }
        // The send button shows once something is written (showAll).
        sendButtonModel.toggleGone(true)
        addFooterComponent(
            LegacyButtonComponent(sendButtonModel)
                .setStyle(LegacyButtonStyle.FILL_SPACE)
                .withHorizontalMarginsRes(R.dimen.s)
                .withBottomMarginRes(R.dimen.xs)
        )
        if (forDelete)
        {
            addFooterComponent(
                LegacyButtonComponent(
                    LegacyButtonModel()
                        .setTitle(R.string.g2_event_message_all_delete_only)
                        .setThemeContext(card.event.spaceTag)
                        .setOnClickHandler { deleteEvent() }
                )
                    .withHorizontalMarginsRes(R.dimen.s)
                    .withBottomMarginRes(R.dimen.xs)
            )
        }
    }

    /** Shows every part of the popup, the send button too. */
    fun showAll()
    {
        sendButtonModel.toggleGone(false)
        sendButtonModel.markDirty()
    }

    /**
     * Sends the message written to the members who gave [response] as well; with [closeAfter] the
     * popup goes once it is sent. The event's space is loaded first when it is not yet.
     */
    fun proceedWithResponse(response: RsvpResponse, closeAfter: Boolean)
    {
        if (response !in responses) responses.add(response)
        if (ownableSpace == null && !isFetchingSpace)
        {
            isFetchingSpace = true
            OwnableSpace.refresh(this, card.event.spaceTag.id, { space ->
                isFetchingSpace = false
                ownableSpace = space
                send(closeAfter)
            }, { error ->
                isFetchingSpace = false
                DialogUtil.showError(error)
            })
            return
        }
        send(closeAfter)
    }

    /**
     * Sends the message; for a deletion the event is deleted next. An empty message sends
     * nothing (a deletion goes on without it).
     */
    private fun send(closeAfter: Boolean)
    {
        val message = messageModel.inputText.get(this).trim()
        if (message.isBlank())
        {
            if (forDelete) deleteEvent()
            return
        }
        sendButtonModel.markBusy()
        NetworkPresenter.messageEventAttendees(this, card.event.id, null, responses.filter { it != RsvpResponse.NONE }.map { it.value }, message, {
            sendButtonModel.markIdle()
            ToastUtil.showSuccess(R.string.g2_event_message_all_sent)
            when
            {
                forDelete  -> deleteEvent()
                closeAfter -> activity?.onBackPressed()
            }
        }, { error ->
            sendButtonModel.markIdle()
            DialogUtil.showError(error)
        })
    }

    /** Deletes the event (or only its occurrence); the popup goes once the server has deleted it. */
    private fun deleteEvent()
    {
        card.delete(this, requireArguments().getBoolean(ARG_SINGLE_INSTANCE), { activity?.onBackPressed() }, { error -> DialogUtil.showError(error) })
    }

    companion object
    {
        private const val ARG_CARD = "card"
        private const val ARG_FOR_DELETE = "for_delete"
        private const val ARG_SINGLE_INSTANCE = "single_instance"
        private const val ARG_RESPONSES = "responses"

        /** A message to the members of [card]'s event who gave one of [responses]. */
        @JvmStatic
        @JvmOverloads
        fun create(card: EventCard, responses: ArrayList<RsvpResponse> = arrayListOf(RsvpResponse.YES, RsvpResponse.MAYBE)): EventMessageAllPopup =
            EventMessageAllPopup().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CARD, card)
                    putSerializable(ARG_RESPONSES, responses)
                }
            }

        /**
         * Before [card]'s event is deleted (with [singleInstance], only this occurrence), a message
         * to the members who answered yes or maybe.
         */
        @JvmStatic
        @JvmOverloads
        fun createForDelete(card: EventCard, singleInstance: Boolean = false): EventMessageAllPopup =
            create(card).apply {
                requireArguments().putBoolean(ARG_FOR_DELETE, true)
                requireArguments().putBoolean(ARG_SINGLE_INSTANCE, singleInstance)
            }
    }
}
