// Stand-in for VideoTileState and VideoTileObserver of the Amazon Chime SDK for Android (a video
// stream of a meeting shown as a tile), which is not served here. The stand-in meeting adds a tile
// for the local camera only; no video is decoded or drawn.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video

/**
 * One video stream of a meeting: its tile id, the attendee it comes from, whether it is this
 * device's camera and whether it is a shared screen rather than a camera.
 */
data class VideoTileState(
    val tileId: Int,
    val attendeeId: String,
    val isLocalTile: Boolean,
    val isContent: Boolean
)

/**
 * Hears of video tiles coming and going.
 */
interface VideoTileObserver
{
    fun onVideoTileAdded(tileState: VideoTileState)

    fun onVideoTileRemoved(tileState: VideoTileState)
}
