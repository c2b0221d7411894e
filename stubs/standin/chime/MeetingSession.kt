// Stand-in for the meeting session of the Amazon Chime SDK for Android (MeetingSessionConfiguration,
// DefaultMeetingSession), which is not served here. Joining succeeds locally: no media service is
// reached and no audio or video is captured.
package com.amazonaws.services.chime.sdk.meetings.session

import android.content.Context
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade

/**
 * What a meeting is joined with, as the app's server hands it out.
 */
data class MeetingSessionConfiguration(
    val meetingId: String,
    val attendeeId: String,
    val joinToken: String,
    val audioHostUrl: String
)

/**
 * A joined meeting; [audioVideo] controls its audio and video.
 */
class DefaultMeetingSession(val configuration: MeetingSessionConfiguration, context: Context)
{
    val audioVideo: AudioVideoFacade = AudioVideoFacade(configuration.attendeeId)
}
