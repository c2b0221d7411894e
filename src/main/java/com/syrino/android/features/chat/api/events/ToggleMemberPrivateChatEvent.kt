package com.syrino.android.features.chat.api.events

/**
 * Member [userId] turned private chat on ([memberPrivateChatEnabled]) or off.
 */
class ToggleMemberPrivateChatEvent(val userId: Long, val memberPrivateChatEnabled: Boolean) : PrivateChatEvent(userId)
