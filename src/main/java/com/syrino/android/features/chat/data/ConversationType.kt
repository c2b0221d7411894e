package com.syrino.android.features.chat.data

/**
 * The kinds of conversation, by the value the server gives them.
 */
enum class ConversationType(val value: String)
{
    /** Two members. */
    PAIR("pair"),

    /** Several members who were picked. */
    GROUP("group"),

    /** Every member of the network. */
    NETWORK("network"),

    /** Every member of a space. */
    FLEX_SPACE("flex_space"),

    /** The chat of a live space's broadcast. */
    LIVE_SPACE("live_space"),

    /** The replies to one message of another conversation. */
    THREAD("thread");

    companion object
    {
        /** The type the server calls [value]; an unknown value is taken for a group. */
        @JvmStatic
        fun from(value: String?): ConversationType = entries.firstOrNull { it.value == value } ?: GROUP
    }
}
