package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import java.time.ZonedDateTime

/**
 * Who wrote the messages that follow, and when: the model of [ChatAttributionComponent].
 */
class ChatAttributionModel : BaseComponentModel<ChatAttributionModel>(), ChatComponentModel {
//################# PUBLIC FIELDS #########################
    var member: Person = Person.create(PersonThinData())
    lateinit var updateTrackingMode: Avatar.UpdateTrackingMode
    var timestamp: ZonedDateTime = ZonedDateTime.now()
    var hasTimestamp: Boolean = true
    var hasShadow: Boolean = false

    /** Gets the member's id when the avatar, name or time is tapped. */
    var onUserProfileClickHandler: MNConsumer<Long>? = null
}
