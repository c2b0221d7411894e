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
}
