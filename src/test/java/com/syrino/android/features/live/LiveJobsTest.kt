package com.syrino.android.features.live

import android.content.Context
import com.syrino.android.app.managers.Config
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The live jobs, from the home shell of a signed-in member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveJobsTest
{
    private var standIn: ChatStandIn? = null

    @After
    fun tearDown()
    {
        standIn?.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    /** Job 33: the home shell's live gallery lists the running session, and a tap opens it. */
    @Test
    fun liveGalleryOpensARunningSession()
    {
        val standIn = ChatStandIn().also { this.standIn = it }
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        standIn.server.network.addProperty("show_global_live_gallery", true)
        val token = standIn.userToken("ada@example.test", "tomato-42")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
        val activity = AppHarness.startMainActivity()

        AppHarness.waitUntil(what = "the live gallery") { AppHarness.screenTexts(activity).any { "Harvest live" in it } }
        AppHarness.savePng(activity, File("target/live-gallery.png"))
        AppHarness.click(activity, "Harvest live")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LiveSpaceActivity::class.java.name, started.component?.className)
        assertEquals(60L, started.getLongExtra(LiveSpaceActivity.ARGUMENT_LIVE_SPACE_ID, -1))
    }
}
