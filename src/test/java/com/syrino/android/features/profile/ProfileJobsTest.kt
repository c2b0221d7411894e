package com.syrino.android.features.profile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.testing.AppHarness
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The profile jobs, from the program's start with a signed-in member: their profile at the
 * profile tab, and editing it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest
{
    private val standIn = ChatStandIn()

    @After
    fun tearDown()
    {
        standIn.stop()
    }

    /** Job 27: the profile tab shows the member's profile: name, bio and location. */
    @Test
    fun profileTabShowsTheMembersProfile()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Ada Gardner" in AppHarness.screenTexts(activity) }

        val texts = AppHarness.screenTexts(activity)
        assertTrue(texts.toString(), "Tomatoes mostly." in texts && "Lyon" in texts)
    }

    /** The Compose content of the full-screen popup shown over the activity. */
    private fun popupNodes(): List<SemanticsNode>
    {
        val root = FullScreenContainerDialog.getInstance()?.dialog?.window?.decorView ?: return emptyList()
        val nodes = ArrayList<SemanticsNode>()
        fun visit(view: View)
        {
            if (view is ViewRootForTest) nodes.addAll(view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false))
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return nodes
    }
}
