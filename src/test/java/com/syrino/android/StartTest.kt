package com.syrino.android

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.syrino.android.app.managers.Config
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.shownFragments
import standin.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program the way its host does: MainActivity (the launcher) with MBApplication, against
 * the server stand-in on loopback, and checks the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest
{
    private var standIn: ChatStandIn? = null
    private var server: StandInServer? = null

    @After
    fun tearDown()
    {
        standIn?.stop()
        server?.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
        // The night mode is the process's, which outlives the test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** A start without a saved session goes through the boot to the onboarding launch screen. */
    @Test
    fun startWithoutSessionReachesTheLaunchScreen()
    {
        standIn = ChatStandIn()
        val activity = AppHarness.startMainActivity()

        AppHarness.waitUntil(what = "the launch screen") {
            "ExternalOnboardingContainerFragment" in AppHarness.shownFragments(activity) &&
                AppHarness.screenTexts(activity).isNotEmpty()
        }
        AppHarness.settle()

        val texts = AppHarness.screenTexts(activity)
        println("Start screen: " + texts.joinToString(" | "))
        AppHarness.savePng(activity, File("target/start-launch.png"))
        assertFalse("ErrorFragment" in AppHarness.shownFragments(activity))
        assertTrue(texts.isNotEmpty())
    }

    /** A start with a saved session resumes it and opens the home shell with its bottom tabs. */
    @Test
    fun startWithSessionReachesTheHomeShell()
    {
        val standIn = ChatStandIn().also { this.standIn = it }
        // The session a member left behind: their token, saved for the primary network.
        val token = standIn.userToken("ada@example.test", "tomato-42")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()

        val activity = AppHarness.startMainActivity()

        // The home shell shows once the home feed has loaded.
        AppHarness.waitUntil(what = "the home feed") { "Leaves dry before the evening." in AppHarness.laidOutTexts(activity) }

        val texts = AppHarness.screenTexts(activity)
        println("Home shell: " + texts.joinToString(" | "))
        AppHarness.savePng(activity, File("target/start-home.png"))
        assertFalse("ErrorFragment" in AppHarness.shownFragments(activity))
        assertTrue(texts.isNotEmpty())
    }

    /** A start that cannot reach the server ends on the connection-lost screen. */
    @Test
    fun startWithoutServerShowsConnectionLost()
    {
        // The app is pointed at a server that is no longer there.
        AppHarness.startServer().stop()
        val activity = AppHarness.startMainActivity()

        AppHarness.waitUntil(what = "the failure screen") { "ErrorFragment" in AppHarness.shownFragments(activity) }
        AppHarness.settle()

        val texts = AppHarness.screenTexts(activity)
        println("Failure screen: " + texts.joinToString(" | "))
        AppHarness.savePng(activity, File("target/start-connection-lost.png"))
        val expected = activity.getString(R.string.err_generic_lost_server_connection)
        assertTrue(texts.toString(), texts.any { expected in it })
    }

    /** A server in maintenance (every answer 503) ends the start on the terminal failure screen. */
    @Test
    fun startDuringMaintenanceShowsTheFailureScreen()
    {
        val server = AppHarness.startServer().also { this.server = it }
        server.maintenance = true
        val activity = AppHarness.startMainActivity()

        AppHarness.waitUntil(what = "the failure screen") { "ErrorFragment" in AppHarness.shownFragments(activity) }
        AppHarness.settle()

        val texts = AppHarness.screenTexts(activity)
        println("Maintenance: " + texts.joinToString(" | "))
        val expected = activity.getString(R.string.error_try_again)
        assertTrue(texts.toString(), texts.any { expected in it })
        assertFalse("ExternalOnboardingContainerFragment" in AppHarness.shownFragments(activity))
    }

    /**
     * The member opens the appearance settings from the drawer; the contrast mode they pick
     * is applied as the app's night mode.
     */
    @Test
    fun contrastModeSetsTheNightMode()
    {
        val standIn = ChatStandIn().also { this.standIn = it }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.clickShown(activity, "Appearance")
        AppHarness.waitUntil(what = "the appearance settings") { "Dark" in AppHarness.laidOutTexts(activity) }

        AppHarness.clickShown(activity, "Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The activity is recreated with the settings kept; one back closes them, and the profile shows.
        val recreated = com.syrino.android.contexts.MBApplication.getMainActivity()
        recreated.onBackPressedDispatcher.onBackPressed()
        AppHarness.settle()
        assertFalse("FullScreenContainerDialog" in AppHarness.shownFragments(recreated))
        AppHarness.click(recreated, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(recreated) }
    }
}
