package com.syrino.android.app.models.spaces.api

/**
 * The members of the network who gave the same answer to one of its profile questions.
 */
interface Segment : NonOwnableSpace
{
    val title: String

    /** The profile question (custom field) the segment answers. */
    val customFieldId: Long

    val memberCount: Int

    /** What groups the segment's members; null when it is not the answer to a profile question. */
    val responseType: ResponseType?
        get() = if (customFieldId != -1L) ResponseType.CUSTOM_FIELD else null

    /** What groups the members of a segment. */
    enum class ResponseType
    {
        /** The same answer to a profile question (custom field). */
        CUSTOM_FIELD;

        fun isCustomFieldSegment(): Boolean = this == CUSTOM_FIELD
    }
}
