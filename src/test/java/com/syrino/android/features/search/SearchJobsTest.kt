package com.syrino.android.features.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.clickInWindows
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The people explorer job, run from the home shell of a signed-in member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobsTest
{
    private var standIn: ChatStandIn? = null

    @After
    fun tearDown()
    {
        standIn?.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    /** Starts the app with Ada's saved session, on the home shell. */
    private fun startSignedIn() = ChatStandIn().also { standIn = it }.let { standIn ->
        val token = standIn.userToken("ada@example.test", "tomato-42")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
        AppHarness.startMainActivity().also { AppHarness.settle(1_000) }
    }

    /** The people explorer, the drawer's members, shows the network's members grouped by where they live. */
    @Test
    fun peopleExplorerShowsSegments()
    {
        val activity = startSignedIn()
        AppHarness.clickShown(activity, "Members")
        AppHarness.waitUntil(what = "the segment's avatars") { avatars(activity.window.decorView).isNotEmpty() }
        avatars(activity.window.decorView).first().performClick()
        AppHarness.waitUntil(what = "the Lyon segment") { AppHarness.screenTexts(activity).any { "Lyon" in it } }
        AppHarness.savePng(activity, File("target/people-explorer.png"))
    }

    /**
     * Searching the network for a word from the search tab lists the members, posts,
     * comments and events it matches; sorted by newest, the newer post comes first; a comment found
     * opens its post.
     */
    @Test
    fun searchFindsMembersAndPosts()
    {
        val activity = startSignedIn()
        AppHarness.click(activity, "Search")
        AppHarness.waitUntil(what = "the search screen") { FragmentNavigator.getCurrentFragment() is SearchFragment }
        val search = FragmentNavigator.getCurrentFragment()!!.requireView()
        views(search).filterIsInstance<EditText>().first().setText("w")
        val older = "Leaves dry before the evening."
        AppHarness.waitUntil(what = "the member, posts, comment and event found")
        {
            AppHarness.laidOutTexts(activity); texts(search).containsAll(listOf("Ben Rowe", "Welcome", older, "Good to know!", "Seed swap"))
        }
        assertTrue(texts(search).toString(), "Cleo Marsh" !in texts(search) && texts(search).indexOf(older) < texts(search).indexOf("Welcome"))
        AppHarness.click(activity, "Most relevant ▾")
        AppHarness.clickInWindows(activity, "Newest")
        AppHarness.waitUntil(what = "the newest post first") { AppHarness.laidOutTexts(activity); texts(search).let { "Welcome" in it && it.indexOf("Welcome") < it.indexOf(older) } }

        // A comment found opens its post.
        AppHarness.clickShown(activity, "Good to know!")
        AppHarness.waitUntil(what = "the comment's post") { FragmentNavigator.getCurrentFragment() is PostDetailFragment && older in AppHarness.laidOutTexts(activity) }
    }

    /** The texts shown under [view]. */
    private fun texts(view: View): List<String> = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** [view] and the views under it. */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The avatar views shown under [view]. */
    private fun avatars(view: View): List<View> = when (view)
    {
        is AvatarView -> listOf(view).filter { it.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { avatars(view.getChildAt(it)) }
        else -> emptyList()
    }
}
