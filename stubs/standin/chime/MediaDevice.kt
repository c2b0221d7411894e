// Stand-in for MediaDevice and MediaDeviceType of the Amazon Chime SDK for Android (a camera or
// audio device a meeting can use), which is not served here. The devices are the fake ones the
// stand-in meeting session lists.
package com.amazonaws.services.chime.sdk.meetings.device

/**
 * A device a meeting can capture from: its name as a picker shows it and its kind.
 */
data class MediaDevice(val label: String, val type: MediaDeviceType)
{
    override fun toString(): String = label
}

/**
 * The kinds of device the app tells apart.
 */
enum class MediaDeviceType
{
    AUDIO_BUILTIN_SPEAKER,
    VIDEO_FRONT_CAMERA,
    VIDEO_BACK_CAMERA
}
