package com.syrino.android.features.live.models

import com.syrino.android.features.live.constants.LiveBroadcastRole

/**
 * A row of a live session's participants list: a section heading, an attendee or a separator.
 */
interface ParticipantItem

/** The heading over the attendees of one [role]. */
class ParticipantSectionItem(val role: LiveBroadcastRole) : ParticipantItem

/** The line between two sections. */
class ParticipantSeparatorItem : ParticipantItem
