package com.syrino.android.features.feed.components.events

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * What an [EventRSVPComponent] shows: the member's answer to the event ([RsvpResponse.NONE]
 * before they answer). A tapped answer goes to the response handler with the component.
 */
class EventRSVPModel : BaseComponentModel<EventRSVPModel>() {
    var response: RsvpResponse = RsvpResponse.NONE

    var onResponseClick: MNBiConsumer<EventRSVPComponent, RsvpResponse>? = null
}
