package com.syrino.android.features.settings

import android.content.Context
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.shownFragments
import com.syrino.android.testing.windowTexts
import com.syrino.android.testing.windowRoots
import com.syrino.android.testing.clickInWindows
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.server.billing
import standin.server.grantPurchase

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

    /** Starts signed in as Ada (or the seed member [email]), at the home shell. */
    private fun startSignedIn(email: String = "ada@example.test", password: String = "tomato-42"): android.app.Activity
    {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", standIn.userToken(email, password)).commit()
        return AppHarness.startMainActivity()
    }

    /** Starts signed in as Ada (or the seed member [email]) and opens the settings. */
    private fun openSettings(email: String = "ada@example.test", password: String = "tomato-42"): android.app.Activity
    {
        val activity = startSignedIn(email, password)
        AppHarness.waitUntil(what = "the home shell") { "MainFragment" in AppHarness.shownFragments(activity) }
        AppHarness.settle()
        FragmentNavigator.showFragment(SettingsRootFragment())
        AppHarness.waitUntil(what = "the settings") { "Delete account" in AppHarness.windowTexts(activity) }
        return activity
    }

    /** From the settings a member deletes their account and is signed out. */
    @Test
    fun deleteAccountFromSettings()
    {
        val activity = openSettings()
        AppHarness.clickInWindows(activity, "Delete account")
        AppHarness.waitUntil(what = "the delete screen") { "Delete my account" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "I understand this cannot be undone")
        AppHarness.clickInWindows(activity, "Delete my account")
        AppHarness.waitUntil(what = "the sign-out") { !AppSession.isLoggedIn() }
        assertTrue(standIn.server.members.values.none { it["email"].asString == "ada@example.test" })
    }

    /** Where members may turn private chat off, the settings offer the chat settings under their own label. */
    @Test
    fun privateChatEntryOpensTheChatSettings()
    {
        standIn.server.network["enabled_features"].asJsonObject.addProperty("individual_private_chat_control", true)
        val activity = openSettings()
        AppHarness.clickInWindows(activity, "Chat")
        AppHarness.waitUntil(what = "the chat settings") { "SettingsChatFragment" in AppHarness.shownFragments(activity) }
    }

    /** A member's monthly plan is listed under their subscriptions in the settings; they open it and cancel it. */
    @Test
    fun subscriptionIsListedOpenedAndCancelled()
    {
        standIn.server.grantPurchase("ben@example.test", 20L, 202L)
        val activity = openSettings("ben@example.test", "basil-7")
        AppHarness.waitUntil(what = "the settings") { "My purchases" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "Subscriptions")
        AppHarness.waitUntil(what = "the plan listed") { "SettingsPurchasesListFragment" in AppHarness.shownFragments(activity) && "Master Class" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "Master Class")
        AppHarness.waitUntil(what = "the plan screen") { "Cancel membership" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "Cancel membership")
        AppHarness.waitUntil(what = "the cancel screen") { "SettingsCancelFragment" in AppHarness.shownFragments(activity) }
        // The screen's title says "Cancel membership" too: its solid button, under the text, cancels.
        val labels = ArrayList<android.view.View>()
        AppHarness.windowRoots(activity).last().findViewsWithText(labels, "Cancel membership", android.view.View.FIND_VIEWS_WITH_TEXT)
        (labels.first { it.isShown && it.parent is com.syrino.android.ui.views.ButtonView }.parent as android.view.View).performClick()
        AppHarness.waitUntil(what = "the question") { "Cancel" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Cancel membership")
        AppHarness.waitUntil(what = "the cancellation") { standIn.server.billing.purchases[101L]!![20L]!!["subscription"].asJsonObject["status"].asString == "canceled" }
    }
}
