package com.syrino.android.features.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.testing.AppHarness
import org.junit.After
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

    /** Job 30: the people explorer shows the network's members grouped by where they live. */
    @Test
    fun peopleExplorerShowsSegments()
    {
        val activity = startSignedIn()
        FragmentNavigator.showFragment(PeopleExplorerListFragment.newInstance(1L))
        AppHarness.waitUntil(what = "the segment's avatars") { avatars(activity.window.decorView).isNotEmpty() }
        avatars(activity.window.decorView).first().performClick()
        AppHarness.waitUntil(what = "the Lyon segment") { AppHarness.screenTexts(activity).any { "Lyon" in it } }
        AppHarness.savePng(activity, File("target/people-explorer.png"))
    }

    /** The avatar views shown under [view]. */
    private fun avatars(view: View): List<View> = when (view)
    {
        is AvatarView -> listOf(view).filter { it.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { avatars(view.getChildAt(it)) }
        else -> emptyList()
    }
}
