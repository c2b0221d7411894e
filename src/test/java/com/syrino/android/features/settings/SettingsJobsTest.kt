package com.syrino.android.features.settings

import android.content.Context
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.shownFragments
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The settings and payments jobs (31, 32), from the program's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest
{
    private val standIn = ChatStandIn()

    @After
    fun tearDown()
    {
        standIn.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    private fun dump(activity: android.app.Activity, name: String)
    {
        println("SCREEN $name: " + AppHarness.screenTexts(activity).joinToString(" | ") + " // " + AppHarness.shownFragments(activity))
        AppHarness.savePng(activity, File("target/j2-$name.png"))
    }

    /** Starts signed in as Ada, at the home shell. */
    private fun startSignedIn() = AppHarness.startMainActivity().also { activity ->
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", standIn.userToken("ada@example.test", "tomato-42")).commit()
    }

    @Test
    fun exploreSettings()
    {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", standIn.userToken("ada@example.test", "tomato-42")).commit()
        val activity = AppHarness.startMainActivity()
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        FragmentNavigator.showFragment(SettingsRootFragment())
        AppHarness.settle(2000)
        dump(activity, "settings")
        AppHarness.click(activity, "Subscriptions")
        AppHarness.settle(2000)
        dump(activity, "subscriptions")
    }

    @Test
    fun explorePlan()
    {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", standIn.userToken("ada@example.test", "tomato-42")).commit()
        val activity = AppHarness.startMainActivity()
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        PlanAboutLauncher.forBundle(20L).go()
        AppHarness.settle(2000)
        dump(activity, "plan")
    }
}
