package com.syrino.android.features.chat.api.events

import com.syrino.android.app.messages.Message

/**
 * A change of who may chat privately, as the screens hear of it: [profilePersonId] is the member
 * whose setting changed.
 */
abstract class PrivateChatEvent(val profilePersonId: Long) : Message
