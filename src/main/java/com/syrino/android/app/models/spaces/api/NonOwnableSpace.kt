package com.syrino.android.app.models.spaces.api

/**
 * A space nobody configures as an owner: it comes from others (a live session, a segment of the
 * members).
 */
interface NonOwnableSpace : Space
{
    /**
     * Placeholder for a space that is not there.
     */
    object EMPTY : NonOwnableSpace, Space by Space.EMPTY
}
