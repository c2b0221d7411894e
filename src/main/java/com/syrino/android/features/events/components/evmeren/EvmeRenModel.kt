package com.syrino.android.features.events.components.evmeren

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [EvmeRenComponent]: the event card a row of an events list shows, what a tap on the
 * row does and what its more-menu button does.
 */
class EvmeRenModel(eventCard: EventCard) : BaseComponentModel<EvmeRenModel>() {

    var eventModel: EventCard = eventCard
        private set

    /** Runs when the row is tapped, with this model. */
    var onClickHandler: MNConsumer<EvmeRenModel>? = null
        @JvmName("assignOnClickHandler")
        set(value) {
            field = value
            setOnClickHandler(value)
        }

    private var onMoreMenuClickListener: MNConsumer<EvmeRenModel>? = null

    fun setEventModel(card: EventCard): EvmeRenModel {
        eventModel = card
        return this
    }

    fun setOnMoreMenuClickListener(listener: MNConsumer<EvmeRenModel>?): EvmeRenModel {
        onMoreMenuClickListener = listener
        return this
    }

    fun signalMoreMenuClick() {
        onMoreMenuClickListener?.accept(this)
    }
}
