package com.syrino.android.features.chat.data

/**
 * The filters the conversation list asks the server for, by their value.
 */
enum class ConversationFilter(val value: String)
{
    /** Also list the threads the member takes part in. */
    THREADS("threads"),

    /** Leave out the conversations the member muted. */
    EXCLUDE_MUTED("exclude_muted"),

    /** List only the conversations of two members. */
    SHOW_ONLY_PRIVATE_CONVERSATIONS("only_private")
}
