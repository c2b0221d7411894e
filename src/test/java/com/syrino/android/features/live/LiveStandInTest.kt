package com.syrino.android.features.live

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileState
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.Config
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.CommandExecutor
import com.syrino.android.data.json.ListData
import java.lang.reflect.Type
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.liveDebugLog
import standin.server.liveEvents
import standin.server.liveRole
import standin.server.liveStatus

/**
 * The live broadcast endpoints of the server stand-in through the app's HTTP client (going live
 * and stopping, joining, inviting viewers to speak and managing hosts, the realtime events sent
 * out), and the Amazon Chime stand-in's fake devices. The live screens themselves wait for the
 * domain model (Network, LiveSpace) to enter the build.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStandInTest
{
    private lateinit var server: StandInServer

    private class Outcome<T>
    {
        var value: T? = null
        var error: CommandError? = null
        var done = false
    }

    private val LIST: Type = object : TypeToken<ListData<JsonObject>>() {}.type

    @Before
    fun startServer()
    {
        server = StandInServer.start()
        System.setProperty(Config.SERVER_URL_PROPERTY, server.url)
    }

    @After
    fun stopServer()
    {
        server.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    private fun <T> run(request: Request, type: Type?): Outcome<T>
    {
        val outcome = Outcome<T>()
        CommandExecutor.execute<T>(null, request, type,
                                   MNConsumer { outcome.value = it; outcome.done = true },
                                   MNConsumer { outcome.error = it; outcome.done = true })
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    private fun json(method: String, path: String, token: String?, body: Any? = null) =
        run<JsonObject>(CommandExecutor.request(method, CommandExecutor.url(path), token?.let { "Bearer $it" }, body), JsonObject::class.java)

    private fun list(path: String, token: String?) =
        run<ListData<JsonObject>>(CommandExecutor.request("GET", CommandExecutor.url(path), "Bearer $token"), LIST)

    private fun appToken(): String =
        run<JsonObject>(CommandExecutor.request("POST", CommandExecutor.url("app_tokens"), "Basic " + server.basicAuthToken),
                        JsonObject::class.java).value!!["token"].asString

    private fun userToken(email: String, password: String): String =
        json("POST", "sessions", appToken(), mapOf("email" to email, "password" to password)).value!!["new_user_token"].asString

    @Test
    fun aSessionGoesLiveIsListedAndStops()
    {
        val ada = userToken("ada@example.test", "tomato-42")
        val ben = userToken("ben@example.test", "basil-7")
        assertEquals(listOf(60L), list("networks/1/live_spaces", ben).value!!.items.map { it["id"].asLong })

        // Only a host of the space starts a session; it is not listed until it is on the air.
        assertEquals(403, json("POST", "spaces/10/live_spaces", ben, mapOf("title" to "Ben's")).error!!.status)
        val created = json("POST", "spaces/10/live_spaces", ada, mapOf("title" to "Seedlings")).value!!
        val liveId = created["live_space"].asJsonObject["id"].asLong
        assertEquals("pending", server.liveStatus(liveId))
        assertEquals("host", server.liveRole(liveId, 100))
        assertFalse(list("networks/1/live_spaces", ben).value!!.items.any { it["id"].asLong == liveId })

        val started = json("POST", "live_spaces/$liveId/broadcast", ada, mapOf("title" to "Seedlings live")).value!!
        assertTrue(started["join_token"].asString.isNotEmpty())
        assertEquals("live", server.liveStatus(liveId))
        assertTrue(list("networks/1/live_spaces", ben).value!!.items.any { it["id"].asLong == liveId })
        assertEquals("live_space_broadcast_started" to liveId, server.liveEvents.last().let { it.first to it.second["id"].asLong })

        assertEquals(403, json("DELETE", "live_spaces/$liveId/broadcast", ben).error!!.status)
        assertTrue(json("DELETE", "live_spaces/$liveId/broadcast", ada).done)
        assertEquals("ended", server.liveStatus(liveId))
        assertEquals("live_space_broadcast_stopped" to liveId, server.liveEvents.last().let { it.first to it.second["id"].asLong })
    }

    @Test
    fun viewersAreInvitedToSpeakAndManaged()
    {
        val ada = userToken("ada@example.test", "tomato-42")
        val ben = userToken("ben@example.test", "basil-7")
        val benJoined = json("POST", "live_spaces/60/attendees", ben).value!!
        val benAttendee = benJoined["attendee_id"].asLong
        assertEquals("viewer", server.liveRole(60, 101))
        assertTrue(list("live_spaces/60/attendees", ada).value!!.items.single { it["id"].asLong == benAttendee }["invitable"].asBoolean)

        // Only the creator invites; the invitee accepts and becomes a host, then leaves the hosts.
        assertEquals(403, json("POST", "live_spaces/60/host_invites", ben, mapOf("attendee_ids" to listOf(benAttendee))).error!!.status)
        json("POST", "live_spaces/60/host_invites", ada, mapOf("attendee_ids" to listOf(benAttendee))).value!!
        assertEquals("invitee", server.liveRole(60, 101))
        json("POST", "live_spaces/60/host_invites/$benAttendee/accept", ben).value!!
        assertEquals("host", server.liveRole(60, 101))
        json("DELETE", "live_spaces/60/hosts/$benAttendee", ben).value!!
        assertEquals("viewer", server.liveRole(60, 101))

        // A cancelled invitation cannot be accepted.
        json("POST", "live_spaces/60/host_invites", ada, mapOf("attendee_ids" to listOf(benAttendee))).value!!
        json("DELETE", "live_spaces/60/host_invites/$benAttendee", ada).value!!
        assertEquals(422, json("POST", "live_spaces/60/host_invites/$benAttendee/accept", ben).error!!.status)

        json("POST", "live_spaces/60/debug_logs", ben, mapOf("type" to "ui_interaction_promotion_invite_rejected")).done
        assertEquals(101L, server.liveDebugLog(60).single()["member_id"].asLong)
    }

    @Test
    fun theMeetingStandInJoinsLocallyWithFakeDevices()
    {
        val session = DefaultMeetingSession(MeetingSessionConfiguration("meeting-1", "attendee-1", "token", "http://127.0.0.1/"),
                                            RuntimeEnvironment.getApplication())
        val audioVideo = session.audioVideo
        val tiles = ArrayList<VideoTileState>()
        audioVideo.addVideoTileObserver(object : VideoTileObserver
        {
            override fun onVideoTileAdded(tileState: VideoTileState) { tiles.add(tileState) }
            override fun onVideoTileRemoved(tileState: VideoTileState) { tiles.remove(tileState) }
        })
        assertEquals(listOf(MediaDeviceType.VIDEO_FRONT_CAMERA, MediaDeviceType.VIDEO_BACK_CAMERA), audioVideo.listVideoDevices().map { it.type })
        assertEquals(1, audioVideo.listAudioDevices().size)
        assertFalse(audioVideo.realtimeLocalMute())

        audioVideo.start()
        assertTrue(audioVideo.realtimeLocalMute())
        assertTrue(audioVideo.isMuted)
        audioVideo.startLocalVideo()
        assertTrue(tiles.single().isLocalTile)
        audioVideo.chooseVideoDevice(audioVideo.listVideoDevices()[1])
        assertEquals(MediaDeviceType.VIDEO_BACK_CAMERA, audioVideo.getActiveCamera()!!.type)
        audioVideo.stop()
        assertTrue(tiles.isEmpty())
        assertFalse(audioVideo.isStarted)
    }
}
