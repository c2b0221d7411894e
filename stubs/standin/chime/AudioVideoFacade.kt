// Stand-in for AudioVideoFacade of the Amazon Chime SDK for Android (starting a meeting's audio and
// video, muting, the local camera and the devices), which is not served here. It is a fake device:
// it lists one camera on each side and one microphone, keeps the state the app sets (started,
// muted, local video on, camera in use) for tests to read, and adds a video tile for the local
// camera while it is on. No media is captured or sent.
package com.amazonaws.services.chime.sdk.meetings.audiovideo

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileState
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import java.util.concurrent.CopyOnWriteArrayList

class AudioVideoFacade(private val attendeeId: String)
{
    private val videoTileObservers = CopyOnWriteArrayList<VideoTileObserver>()

    /** Whether the meeting's audio and video were started and not stopped since. */
    @Volatile
    var isStarted: Boolean = false
        private set

    /** Whether this device's microphone is muted. */
    @Volatile
    var isMuted: Boolean = false
        private set

    /** Whether this device's camera is sending. */
    @Volatile
    var isLocalVideoStarted: Boolean = false
        private set

    /** The camera the local video comes from. */
    @Volatile
    private var activeCamera: MediaDevice? = FRONT_CAMERA

    private val localTile: VideoTileState
        get() = VideoTileState(LOCAL_TILE_ID, attendeeId, isLocalTile = true, isContent = false)

    fun start()
    {
        isStarted = true
    }

    fun stop()
    {
        stopLocalVideo()
        isStarted = false
    }

    /** Mutes the microphone; false when the meeting is not started. */
    fun realtimeLocalMute(): Boolean
    {
        if (!isStarted) return false
        isMuted = true
        return true
    }

    /** Unmutes the microphone; false when the meeting is not started. */
    fun realtimeLocalUnmute(): Boolean
    {
        if (!isStarted) return false
        isMuted = false
        return true
    }

    fun startLocalVideo()
    {
        if (!isStarted || isLocalVideoStarted) return
        isLocalVideoStarted = true
        videoTileObservers.forEach { it.onVideoTileAdded(localTile) }
    }

    fun stopLocalVideo()
    {
        if (!isLocalVideoStarted) return
        isLocalVideoStarted = false
        videoTileObservers.forEach { it.onVideoTileRemoved(localTile) }
    }

    fun listVideoDevices(): List<MediaDevice> = listOf(FRONT_CAMERA, BACK_CAMERA)

    fun listAudioDevices(): List<MediaDevice> = listOf(MICROPHONE)

    fun getActiveCamera(): MediaDevice? = activeCamera

    /** Takes the local video from [device], one of [listVideoDevices]. */
    fun chooseVideoDevice(device: MediaDevice)
    {
        require(device in listVideoDevices()) { "No such camera: $device" }
        activeCamera = device
    }

    fun addVideoTileObserver(observer: VideoTileObserver)
    {
        videoTileObservers.add(observer)
    }

    fun removeVideoTileObserver(observer: VideoTileObserver)
    {
        videoTileObservers.remove(observer)
    }

    companion object
    {
        private const val LOCAL_TILE_ID = 1

        private val FRONT_CAMERA = MediaDevice("Front camera", MediaDeviceType.VIDEO_FRONT_CAMERA)
        private val BACK_CAMERA = MediaDevice("Back camera", MediaDeviceType.VIDEO_BACK_CAMERA)
        private val MICROPHONE = MediaDevice("Microphone", MediaDeviceType.AUDIO_BUILTIN_SPEAKER)
    }
}
