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
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(activity) }

        val texts = AppHarness.laidOutTexts(activity)
        assertTrue(texts.toString(), "Tomatoes mostly." in texts && "Lyon" in texts)
    }

    /** Job 28: a first name changed at the edit screen and saved is the one the server holds and the profile shows. */
    @Test
    fun editingTheProfileSavesIt()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(activity) }
        AppHarness.click(activity, "Edit profile")
        AppHarness.waitUntil(what = "the edit screen") { popupNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        popupNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Adaline"))
        AppHarness.settle()
        var save: SemanticsNode? = popupNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Save" }
        while (save!!.config.getOrNull(SemanticsActions.OnClick) == null) save = save.parent
        save.config[SemanticsActions.OnClick].action!!()
        AppHarness.waitUntil(what = "the edit screen to close") { !FullScreenContainerDialog.isShowing() }
        AppHarness.settle()

        val me = standIn.call<JsonObject>("GET", "users/me", standIn.userToken("ada@example.test", "tomato-42"), JsonObject::class.java).value!!
        assertEquals("Adaline", me["first_name"].asString)
        AppHarness.waitUntil(what = "the profile to show the new name") { "Adaline Gardner" in AppHarness.laidOutTexts(activity) }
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
