/*
 * Models one participant tile in a video call, built from a Chime video tile state or from one of
 * two attendee payloads. The video-tile factory sets only the tile, and the attendee factories set
 * only avatar, name and id. The derived properties read through `videoTile` and fall back to -1 or
 * false when it is null. `isEmpty` checks only the attendee fields, so a tile made from a video
 * state alone counts as empty even though it has video.
 */
package com.syrino.android.features.live.models

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileState
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.features.live.data.LiveVideoAttendeeUpdateData

import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
/**
 * Class to represent a Component that will be drawn onto the UI for a video call
 */

class LiveSpeakerTile private constructor(
    var chimeAttendeeId: String,
) {
    var videoTile: VideoTileState? = null
    var avatarUrl = ""
    var name = ""
    var attendeeId: Long = -1
    var isMuted = false

    /**
     * Gives -1 when no video tile is attached, so it never matches a real tile id.
     */
    val tileId: Int
        get() = videoTile?.tileId ?: -1

    val hasAvatarUrl: Boolean
        get() = avatarUrl.isNotEmpty()

    val hasVideoTile: Boolean
        get() = videoTile != null

    val isContent: Boolean
        get() = videoTile?.isContent ?: false

    fun isEmpty(): Boolean {
        // This is true only while all three attendee fields still hold their constructor defaults,
        // as after `create(videoTileState)`.
        return hasAvatarUrl.not() && name.isNotEmpty().not() && attendeeId == -1L
    }

    val isLocalTile: Boolean
        get() = videoTile?.isLocalTile ?: false

    companion object {
        @JvmStatic
        fun create(videoTileState: VideoTileState): LiveSpeakerTile {
            // The Chime attendee id becomes the tile's identity, and the other fields keep their
            // defaults.
            return LiveSpeakerTile(videoTileState.attendeeId).apply {
                videoTile = videoTileState
            }
        }

        @JvmStatic
        fun create(attendeeData: LiveAttendeeData): LiveSpeakerTile {
            // `externalId` is used as the Chime id, while `attendeeId` holds the separate numeric
            // id.
            return LiveSpeakerTile(attendeeData.externalId).apply {
                avatarUrl = attendeeData.user.avatarUrl
                name = attendeeData.user.getFullName()
                attendeeId = attendeeData.attendeeId
            }
        }

        @JvmStatic
        fun create(attendeeUpdateData: LiveVideoAttendeeUpdateData): LiveSpeakerTile {
            return LiveSpeakerTile(attendeeUpdateData.attendeeExternalId).apply {
                avatarUrl = attendeeUpdateData.userAvatarUrl
                // The join puts a space between the first and last name, and trim removes it when
                // one part is empty: "Ana" and "" give "Ana".
                name = TextUtils.join(" ", arrayOf(attendeeUpdateData.userFirstName, attendeeUpdateData.userLastName)).trim()
                attendeeId = attendeeUpdateData.attendeeId
            }
        }
    }
}
