package com.syrino.android.features.live

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.live.services.LiveNotificationService
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.clickInWindows
import com.syrino.android.testing.typeInWindows
import com.syrino.android.testing.windowTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.liveEvents

/**
 * The live jobs, from the program's start with a signed-in member, through the Amazon Chime
 * stand-in: a host goes live from the network's events; a member follows the sessions on the air
 * in the home screen's live gallery.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveJobsTest
{
    private val standIn = ChatStandIn()

    @After
    fun tearDown()
    {
        standIn.stop()
    }

    /**
     * Ada, a host, taps go live at the events, names the session in the ready-to-go dialog
     * and goes live: the server has it on the air, the in-call notification shows its name and the
     * broadcast screen shows her speaker tile with its camera and microphone controls; she mutes.
     */
    @Test
    fun hostGoesLiveFromTheReadyToGoDialog()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Events")
        AppHarness.waitUntil(what = "the go-live icon") { goLiveIcon(activity.window.decorView) != null }
        var target: View? = goLiveIcon(activity.window.decorView)
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()

        // The system starts the live screen the app asked for.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == LiveBroadcastActivity::class.java.name }
        val live = Robolectric.buildActivity(LiveBroadcastActivity::class.java, started).setup().get()
        AppHarness.waitUntil(what = "the ready-to-go dialog") { "Go live" in AppHarness.windowTexts(live) }
        AppHarness.typeInWindows(live, "Harvest evening")
        AppHarness.clickInWindows(live, "Go live")

        // The app joins the meeting and starts the in-call notification, which the system runs.
        var notice: Intent? = null
        AppHarness.waitUntil(what = "the in-call notification") {
            notice = generateSequence { shadowOf(live).nextStartedService }.firstOrNull { it.component?.className == LiveNotificationService::class.java.name }
            notice != null
        }
        Robolectric.buildService(LiveNotificationService::class.java, notice).create().startCommand(0, 1)
        val shown = shadowOf(live.getSystemService(NotificationManager::class.java)).let { manager ->
            AppHarness.waitUntil(what = "the notification") { manager.allNotifications.isNotEmpty() }
            manager.allNotifications
        }
        assertEquals(listOf("Harvest evening"), shown.map { it.extras.getString("android.title") })
        val onAir = standIn.server.liveEvents.last()
        assertEquals("live_space_broadcast_started" to "Harvest evening", onAir.first to onAir.second["name"].asString)

        // The broadcast screen takes the dialog's place and shows her own tile, with the camera and microphone on.
        AppHarness.waitUntil(what = "the broadcast screen") {
            "Ready to go live?" !in AppHarness.windowTexts(live) && shownViews(live.window.decorView).any { it is LiveSpeakerView }
        }
        assertEquals(listOf(R.drawable.ic_camera_on, R.drawable.ic_mic_on), controlIcons(live))
        var mic: View? = shownViews(speakerTile(live)).filterIsInstance<ImageView>().last()
        while (mic != null && !mic.isClickable) mic = mic.parent as? View
        mic!!.performClick()
        assertEquals(listOf(R.drawable.ic_camera_on, R.drawable.ic_mic_off), controlIcons(live))
    }

    /** The icons of the controls under the speaker tile, in order. */
    private fun controlIcons(activity: android.app.Activity): List<Int> =
        shownViews(speakerTile(activity)).filterIsInstance<ImageView>().mapNotNull { it.drawable?.let { icon -> shadowOf(icon).createdFromResId } }

    private fun speakerTile(activity: android.app.Activity): View = shownViews(activity.window.decorView).filterIsInstance<LiveSpeakerView>().single()

    private fun shownViews(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) } else emptyList()

    /**
     * Ben's home screen shows the session on the air in the live gallery and opens it; when
     * Ada goes live in Vegetables, the gallery gains her session (a realtime event) and loses it
     * when she stops. The screen is wide enough for the gallery to show two cards side by side.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun liveGalleryFollowsTheSessionsOnTheAir()
    {
        // The network's hosts turned the live gallery on.
        standIn.server.network.addProperty("show_global_live_gallery", true)
        val activity = AppHarness.startSignedIn(standIn, "ben@example.test", "basil-7")
        AppHarness.waitUntil(what = "the live gallery") { liveCards(activity).size == 1 }
        var card: View? = liveCards(activity).single()
        while (card != null && !card.isClickable) card = card.parent as? View
        card!!.performClick()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == LiveSpaceActivity::class.java.name }
        val live = Robolectric.buildActivity(LiveSpaceActivity::class.java, started).setup().get()
        AppHarness.waitUntil(what = "the live session") { live.title == "Harvest live" }

        val ada = standIn.userToken("ada@example.test", "tomato-42")
        val created = standIn.call<JsonObject>("POST", "spaces/10/live_spaces", ada, JsonObject::class.java, mapOf("title" to "Compost talk")).value!!
        val id = created["live_space"].asJsonObject["id"].asLong
        standIn.call<JsonObject>("POST", "live_spaces/$id/broadcast", ada, JsonObject::class.java, emptyMap<String, String>())
        AppHarness.waitUntil(what = "the new session in the gallery") { liveCards(activity).size == 2 }
        // What the app asked of the server about the new session has come in before it ends.
        AppHarness.settle(1000)
        standIn.call<Unit>("DELETE", "live_spaces/$id/broadcast", ada, null)
        AppHarness.waitUntil(what = "the session gone from the gallery") { liveCards(activity).size == 1 }
    }

    /** The live gallery's cards the home screen shows, once laid out. */
    private fun liveCards(activity: android.app.Activity): List<View>
    {
        AppHarness.laidOutTexts(activity)
        val cards = ArrayList<View>()
        fun visit(view: View)
        {
            if (view.id == R.id.card_container && view.isShown) cards.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        visit(activity.window.decorView)
        return cards
    }

    private fun goLiveIcon(view: View): ImageView? = when
    {
        view is ImageView && view.isShown && view.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_broadcast_36dp -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { goLiveIcon(view.getChildAt(it)) }
        else -> null
    }
}
