package com.syrino.android.features.settings

import android.content.Context
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.shownFragments
import com.syrino.android.testing.windowTexts
import com.syrino.android.testing.clickInWindows
import org.junit.After
import org.junit.Assert.assertTrue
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
        println("SCREEN $name: " + AppHarness.windowTexts(activity).joinToString(" | ") + " // " + AppHarness.shownFragments(activity))
        AppHarness.savePng(activity, File("target/j2-$name.png"))
    }

    /** Starts signed in as Ada, at the home shell. */
    private fun startSignedIn(): android.app.Activity
    {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", standIn.userToken("ada@example.test", "tomato-42")).commit()
        return AppHarness.startMainActivity()
    }

    /** Job 31: from the settings a member deletes their account and is signed out. */
    @Test
    fun deleteAccountFromSettings()
    {
        val activity = startSignedIn()
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        AppHarness.settle()
        FragmentNavigator.showFragment(SettingsRootFragment())
        AppHarness.waitUntil(what = "the settings") { "Delete account" in AppHarness.windowTexts(activity) }
        dump(activity, "settings")
        AppHarness.clickInWindows(activity, "Delete account")
        AppHarness.waitUntil(what = "the delete screen") { "Delete my account" in AppHarness.windowTexts(activity) }
        dump(activity, "delete")
        AppHarness.clickInWindows(activity, "I understand this cannot be undone")
        AppHarness.clickInWindows(activity, "Delete my account")
        AppHarness.settle(2000)
        dump(activity, "deleted")
        AppHarness.waitUntil(what = "the sign-in screen") { "Continue with Google" in AppHarness.windowTexts(activity) }
        assertTrue(standIn.server.members.values.none { it["email"].asString == "ada@example.test" })
    }

    @Test
    fun explorePlan()
    {
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val activity = startSignedIn()
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        PlanAboutLauncher.forBundle(20L).go()
        AppHarness.settle(2000)
        dump(activity, "plan")
        AppHarness.click(activity, "Buy")
        AppHarness.settle(2000)
        dump(activity, "plan-buy1")
        AppHarness.clickInWindows(activity, "Buy")
        AppHarness.settle(2000)
        dump(activity, "plan-buy2")
    }
}
