package com.syrino.android.features.settings

import android.content.Context
import com.syrino.android.app.managers.AppSession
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
import standin.server.billing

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
        AppHarness.clickInWindows(activity, "Delete account")
        AppHarness.waitUntil(what = "the delete screen") { "Delete my account" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "I understand this cannot be undone")
        AppHarness.clickInWindows(activity, "Delete my account")
        AppHarness.waitUntil(what = "the sign-out") { !AppSession.isLoggedIn() }
        assertTrue(standIn.server.members.values.none { it["email"].asString == "ada@example.test" })
    }

    /** Job 32: a member reviews a plan's price and buys it; the store answers unpaid, so nothing is bought. */
    @Test
    fun buyingAPaidPlanIsAnsweredUnpaid()
    {
        // The free plan goes, so the monthly one is the plan the page shows.
        standIn.server.bundles[20L]!!["plans"].asJsonArray.remove(0)
        val activity = startSignedIn()
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        PlanAboutLauncher.forBundle(20L).go()
        AppHarness.waitUntil(what = "the plan page") { "Buy" in AppHarness.screenTexts(activity) }
        assertTrue(AppHarness.screenTexts(activity).toString(), AppHarness.screenTexts(activity).any { "12" in it })
        AppHarness.click(activity, "Buy")
        AppHarness.waitUntil(what = "the products") { "ProductListPopup" in AppHarness.shownFragments(activity) }
        AppHarness.clickInWindows(activity, "Buy")
        AppHarness.settle(2000)
        assertTrue(standIn.server.billing.purchases[100L].isNullOrEmpty())
    }
}
