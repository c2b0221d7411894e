package com.syrino.android.features.feed.components.events

import androidx.annotation.StringRes
import app.consumers.EventInfoClickHandler
import app.consumers.EventInstanceNavigationHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.EventData
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The facts of an event on its page: when it happens (a tap adds it to the calendar), where (a
 * tap opens the map), the link to join it, the member's answer to it, and for a recurring event
 * the links to its previous and next occurrences. The work behind them is the [EventInfoStrategy]'s.
 */
class EventInfoComposite(model: EventInfoModel) : BaseCompositeComponent<EventInfoComposite, EventInfoModel>(model) {

    private val strategy = EventInfoStrategy(this)

    private val whenModel = TextModel()
    private val whereModel = LinkModel()
    private val linkButtonModel = LegacyButtonModel()
    private val rsvpModel = EventRSVPModel()
    private val previousModel = LinkModel()
    private val nextModel = LinkModel()

    /** The event shown. */
    val event: Event
        get() = model.cardModel.event

    /** What answers the member's RSVP taps: the strategy. */
    val rsvpHandler: EventInfoStrategy
        get() = strategy

    fun getStrategy(): EventInfoStrategy = strategy

    /** The data of the event shown (its current occurrence included). */
    fun eventData(): EventData = event.data

    /** The post of the event shown. */
    fun currentPost(): EventData = event.data

    fun resolveString(@StringRes stringRes: Int): String = getViewContext().getString(stringRes)

    override fun onSetupComponents() {
        addComponent(TextComponent(whenModel))
        addComponent(LinkComponent(whereModel))
        addComponent(LegacyButtonComponent(linkButtonModel))
        addComponent(EventRSVPComponent(rsvpModel))
        addComponent(LinkComponent(previousModel))
        addComponent(LinkComponent(nextModel))
    }

    override fun onInitializeLayout(view: android.view.View) {
        super.onInitializeLayout(view)
        whenModel.setOnClickHandler(EventInfoClickHandler(this, 1))
        whereModel.setLeftIconLocation().setOnClickHandler(EventInfoClickHandler(this, 0))
        linkButtonModel.setTitle(R.string.event_info_join_link).setOnClickHandler(EventInfoClickHandler(this, 3))
        rsvpModel.onResponseClick = app.consumers.DispatchBiConsumer(this, 0)
        previousModel.setTitle(R.string.event_info_previous_occurrence)
        previousModel.setOnClickHandler(EventInstanceNavigationHandler(this, previousModel, 1))
        nextModel.setTitle(R.string.event_info_next_occurrence)
        nextModel.setOnClickHandler(EventInstanceNavigationHandler(this, nextModel, 2))
    }

    override fun onPopulateView() {
        val event = this.event
        val startsAt = event.eventStart.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL, FormatStyle.SHORT))
        whenModel.setText(MNString.fromString(startsAt))
        whereModel.setTitle(strategy.googleMapAddress)
        whereModel.toggleGone(strategy.googleMapAddress.isBlank())
        linkButtonModel.toggleGone(event.externalWebLinkToEvent.isNullOrBlank())
        rsvpModel.response = RsvpResponse.fromValue(event.response)
        rsvpModel.toggleGone(event.creatorOnlyRsvp)
        previousModel.toggleGone(!strategy.hasPreviousInstance)
        nextModel.toggleGone(!strategy.hasNextInstance)
    }

    override fun onRenderLayout() = Unit

    /**
     * The event's link action: opens the link to the event, then runs [onDone].
     */
    fun createLinkAction(onDone: MNAction): EventLinkAction = EventLinkAction {
        com.syrino.android.app.managers.AppUtil.launchBrowser(event.externalWebLinkToEvent)
        onDone.run()
    }

    /**
     * The event's link action with [onDone] run once it has finished: the pass of an event sold
     * elsewhere is fetched first, and its page opens.
     */
    fun wrapAction(onDone: MNAction): EventLinkAction = EventLinkAction {
        val link = eventData().eventPass.externalEventLink
        if (link.isNotBlank()) {
            com.syrino.android.app.managers.AppUtil.launchBrowser(link)
            onDone.run()
        } else {
            app.consumers.ActionRouter(this, onDone, 0).run()
        }
    }

    /** Same as [wrapAction]. */
    fun withAction(onDone: MNAction): EventLinkAction = wrapAction(onDone)

    /**
     * Work of a link of the event, ready to run.
     */
    class EventLinkAction(@JvmField val action: MNAction)

    companion object {
        /** The info of the event of [card], as its page shows it. */
        @JvmStatic
        fun create(card: EventCard): EventInfoComposite =
            EventInfoComposite(EventInfoModel().also { it.cardModel = card })
    }
}
