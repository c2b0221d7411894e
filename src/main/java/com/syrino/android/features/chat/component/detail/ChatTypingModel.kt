/*
 * Tracks the people who are typing and turns that list into indicator text. processTypingEvent is
 * the only path that adds a person: it first drops every entry with the event user's id, then
 * re-adds the user only when the event says they are typing. As a result, each id appears at most
 * once in the list.
 */
package com.syrino.android.features.chat.component.detail

import android.content.Context
import com.syrino.android.R
import com.syrino.android.data.json.PersonTinyData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.resolveString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ChatTypingModel : BaseComponentModel<ChatTypingModel>() {
//################# PUBLIC FIELDS #########################
    fun getAnyUsersTyping(): Boolean = typingUsers.isNotEmpty()

    /**
     * Returns the backing list itself, typed as read-only, so it reflects later events.
     */
    fun getTypingUsers(): List<PersonTinyData> = typingUsers

//################# PRIVATE AND PROTECTED FIELDS ##########
    private val typingUsers = ArrayList<PersonTinyData>()

//################# PUBLIC METHODS ########################
    fun buildIndicatorText(context: Context) : String {
        // Zero users gives an empty string, and one user is named in chat_X_is_typing. Two or more
        // users switch to a generic text, so three typing users produce
        // chat_multiple_users_typing.
        return when (typingUsers.size) {
            0 -> String.empty()
            1 -> context.resolveString(R.string.chat_X_is_typing, typingUsers.first().name)
            else -> context.resolveString(R.string.chat_multiple_users_typing)
        }
    }

    fun processTypingEvent(event: TypingEventData) {
        // Removing first keeps duplicates out and moves a user who is still typing to the end of
        // the list. An event that says the user stopped typing only removes them.
        removeTypingUser(event.user)

        if (event.typing) {
            typingUsers.add(event.user)
        }
    }
    
    fun removeTypingUser(user: PersonTinyData) {
        // Matching by id rather than by equality means a different PersonTinyData instance for the
        // same person is still removed.
        typingUsers.removeAll { it.id == user.id }
    }
}
