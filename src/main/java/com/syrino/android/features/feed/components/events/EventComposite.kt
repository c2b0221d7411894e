package com.syrino.android.features.feed.components.events

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * An event: its title, when and where it happens, then its description.
 */
class EventComposite(model: EventCompositeModel) :
    PostCardComposite<EventComposite, EventCompositeModel, EventCard>(model) {

    private val titleModel = TextModel()
    private val whenWhereModel = TextModel()

    /** The avatars of the members going, shown with the event. */
    var avatarModel: SimpleIndexablePageableModel<Avatar> = SimpleIndexablePageableModel(emptyList())

    /** Which occurrence of a recurring event is shown. */
    var currentIndex: Int = 0

    /** Opens the event's post, the card's main action. */
    fun performAction() {
        ContentController.selectCard(card).go()
    }

    override fun onAddContentComponents() {
        addComponent(TextComponent(titleModel))
        addComponent(TextComponent(whenWhereModel))
        super.onAddContentComponents()
    }

    override fun onPopulateView() {
        super.onPopulateView()
        titleModel.setText(MNString.fromString(card.postTitle))
        titleModel.setStyleResourceId(R.style.BaseText_Large_Bold)
        val startsAt = card.event.eventStart?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)).orEmpty()
        whenWhereModel.setText(MNString.fromString(listOf(startsAt, card.location).filter { it.isNotBlank() }.joinToString(" · ")))
        whenWhereModel.toggleGone(startsAt.isBlank() && card.location.isBlank())
    }
}
