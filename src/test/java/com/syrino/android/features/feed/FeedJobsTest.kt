package com.syrino.android.features.feed

import android.app.Activity
import android.content.Context
import com.syrino.android.app.managers.Config
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The feed jobs, each from the program's start with a signed-in member against the server
 * stand-in: the home and space feeds, post detail, post actions and composing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedJobsTest
{
    private lateinit var standIn: ChatStandIn

    @After
    fun tearDown()
    {
        standIn.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    /** Starts the app with Ada's saved session, as she left it, and waits for the home feed. */
    private fun startSignedIn(): Activity
    {
        standIn = ChatStandIn()
        val token = standIn.userToken("ada@example.test", "tomato-42")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
        val activity = AppHarness.startMainActivity()
        AppHarness.waitUntil(what = "the home feed") { "Welcome" in AppHarness.laidOutTexts(activity) }
        return activity
    }

    /** Job 16: the home tab shows the network's feed: the posts of the member's spaces as cards. */
    @Test
    fun homeFeedShowsThePostsOfTheMembersSpaces()
    {
        val activity = startSignedIn()

        val texts = AppHarness.laidOutTexts(activity)
        AppHarness.savePng(activity, File("target/feed-home.png"))
        // Ben's tip in Vegetables and Ada's article in the network; not the paid course she is not in.
        assertTrue(texts.toString(), "Leaves dry before the evening." in texts && "Welcome" in texts)
        assertTrue(texts.toString(), "Soil first." !in texts)
    }
}
