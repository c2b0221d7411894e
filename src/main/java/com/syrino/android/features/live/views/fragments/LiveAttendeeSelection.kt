package com.syrino.android.features.live.views.fragments

import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.models.LiveSelectableAttendees
import com.syrino.android.features.live.models.people.LiveSelectedAttendeePresence

/**
 * The attendees of the broadcast [broadcast] gives, as rows to pick speakers from.
 */
fun liveSelectableAttendees(broadcast: () -> LiveBroadcast): LiveSelectableAttendees =
    LiveSelectableAttendees(broadcast())

/**
 * The speakers picked for the broadcast [broadcast] gives; it holds as many as the session has
 * speaker places left.
 */
fun liveSelectedAttendeePresence(broadcast: () -> LiveBroadcast): LiveSelectedAttendeePresence =
    LiveSelectedAttendeePresence(broadcast().remainingSpeakerPlaces)
