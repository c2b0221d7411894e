package com.syrino.android.features.live

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.syrino.android.R
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.live.services.LiveNotificationService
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
import org.robolectric.annotation.GraphicsMode
import standin.server.liveEvents

/**
 * The live jobs, from the program's start with a signed-in member, through the Amazon Chime
 * stand-in: a host goes live from the network's events.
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
     * Job 34: Ada, a host, taps go live at the events, names the session in the ready-to-go dialog
     * and goes live: the server has it on the air and the in-call notification shows its name.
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
    }

    private fun goLiveIcon(view: View): ImageView? = when
    {
        view is ImageView && view.isShown && view.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_broadcast_36dp -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { goLiveIcon(view.getChildAt(it)) }
        else -> null
    }
}
