package com.syrino.android.features.feed.components.events

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.ui.dialogs.SmallDialogBuilder

/**
 * The work behind the facts an [EventInfoComposite] shows of its event: the map and the calendar,
 * the member's answer, and moving between the occurrences of a recurring event.
 */
class EventInfoStrategy(private val composite: EventInfoComposite) {

    /** Where the event takes place, as a map looks it up. */
    val googleMapAddress: String
        get() = composite.model.cardModel.location

    /** The event's main image. */
    val headerImageUrl: String
        get() = composite.model.cardModel.post.mainImageUrl

    /** Whether an occurrence of the event comes before the one shown. */
    val hasPreviousInstance: Boolean
        get() = composite.event.isRecurring && composite.event.currentInstance.index > 0

    /** Whether an occurrence of the event comes after the one shown. */
    val hasNextInstance: Boolean
        get() = composite.event.isRecurring && !composite.event.currentInstance.isEmpty()

    fun addToCalendar(composite: EventInfoComposite) {
        composite.event.addToCalendar(composite)
    }

    /**
     * The member tapped an answer to the event. [RsvpResponse.NONE] (a tap on the RSVP button)
     * offers the answers first; an answer is sent, then kept on the event and [onSuccess] runs,
     * or [onError] gets the failure.
     */
    fun handleRsvpClick(composite: EventInfoComposite, response: RsvpResponse, onSuccess: MNAction,
                        onError: MNConsumer<in CommandError>) {
        if (response == RsvpResponse.NONE) {
            val builder = SmallDialogBuilder().withTitle(R.string.event_info_rsvp_title)
            listOf(RsvpResponse.YES, RsvpResponse.MAYBE, RsvpResponse.NO).forEach { answer ->
                builder.addAction(ActionWithTitle(answer.shortDisplayString, MNAction { handleRsvpClick(composite, answer, onSuccess, onError) }))
            }
            builder.show()
            return
        }
        val event = composite.event
        val instance = event.currentInstance.index.takeIf { event.isRecurring && it >= 0 }
        NetworkPresenter.rsvpEvent(composite, event.id, instance, response.value, MNAction {
            event.response = response.value
            onSuccess.run()
        }, onError)
    }

    fun fetchPreviousInstance(composite: EventInfoComposite, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        fetchInstance(composite, composite.event.currentInstance.index - 1, onSuccess, onError)
    }

    fun fetchNextInstance(composite: EventInfoComposite, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        fetchInstance(composite, composite.event.currentInstance.index + 1, onSuccess, onError)
    }

    private fun fetchInstance(composite: EventInfoComposite, index: Int, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        composite.event.fetchInstance(composite, index.toString(), onSuccess, MNConsumer { onError.accept(it) })
    }
}
