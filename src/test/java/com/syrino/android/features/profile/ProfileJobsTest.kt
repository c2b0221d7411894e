package com.syrino.android.features.profile

import android.view.KeyEvent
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
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.profile.screens.cannedBackgrounds
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.clickInWindows
import com.syrino.android.testing.shownFragments
import com.syrino.android.testing.typeInWindows
import com.syrino.android.testing.windowRoots
import com.syrino.android.testing.windowTexts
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

    /**
     * The profile tab shows the member's profile: name, bio and location, their intro, their
     * badges (one opens its detail), the chip to the rest of a collection, their streaks and the
     * people graph of the members most like them.
     */
    @Test
    fun profileTabShowsTheMembersProfile()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(activity) }

        val texts = AppHarness.laidOutTexts(activity)
        assertTrue(texts.toString(), "Tomatoes mostly." in texts && "Lyon" in texts)
        assertTrue(texts.toString(), "I started with one pot on a balcony and now keep the club's seed swap." in texts)
        assertTrue(texts.toString(), "Discover more" in texts)
        assertTrue(AppHarness.windowRoots(activity).any { root -> popupNodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == "Streak Calendar" } })
        AppHarness.waitUntil(what = "the people graph") { AppHarness.windowRoots(activity).any { it.findViewById<View>(com.syrino.android.R.id.avatar_1)?.isShown == true } }
        AppHarness.click(activity, "Seed Keeper")
        AppHarness.waitUntil(what = "the badge") { "Shared seeds at five swaps." in AppHarness.windowTexts(activity) }
    }

    /**
     * A last name changed at the edit screen and discarded on the way back is gone when the
     * screen opens again; a first name changed and a cover photo picked there and saved are what the
     * server holds (the discarded last name is not), and the profile shows the name.
     */
    @Test
    fun editingTheProfileSavesIt()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(activity) }
        AppHarness.click(activity, "Edit profile")
        AppHarness.waitUntil(what = "the edit screen") { popupNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        // The second field is the last name.
        popupNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Smith"))
        AppHarness.settle()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
            FullScreenContainerDialog.getInstance()!!.dialog!!.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        AppHarness.waitUntil(what = "the discard prompt") { "Discard" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "Discard")
        AppHarness.waitUntil(what = "the edit screen to close") { !FullScreenContainerDialog.isShowing() }
        AppHarness.click(activity, "Edit profile")
        AppHarness.waitUntil(what = "the edit screen") { popupNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val lastName = popupNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1]
        assertEquals("Gardner", lastName.config[SemanticsProperties.EditableText].text)

        popupNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Adaline"))
        popupNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "Cover Photo" }.config[SemanticsActions.OnClick].action!!()
        AppHarness.waitUntil(what = "the cover photos") { AppHarness.windowRoots(activity).any { root -> popupNodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == "Canned Background" } } }
        AppHarness.windowRoots(activity).flatMap { popupNodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "Canned Background" }
            .config[SemanticsActions.OnClick].action!!()
        AppHarness.settle()
        var save: SemanticsNode? = popupNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Save" }
        while (save!!.config.getOrNull(SemanticsActions.OnClick) == null) save = save.parent
        save.config[SemanticsActions.OnClick].action!!()
        AppHarness.waitUntil(what = "the edit screen to close") { !FullScreenContainerDialog.isShowing() }
        AppHarness.settle()

        val me = standIn.call<JsonObject>("GET", "users/me", standIn.userToken("ada@example.test", "tomato-42"), JsonObject::class.java).value!!
        assertEquals("Adaline", me["first_name"].asString)
        assertEquals("Gardner", me["last_name"].asString)
        assertEquals(cannedBackgrounds.first(), me["background_url"]?.asString)
        assertEquals(cannedBackgrounds.first(), User.current().userData.backgroundUrl)
        AppHarness.waitUntil(what = "the profile to show the new name") { "Adaline Gardner" in AppHarness.laidOutTexts(activity) }
    }

    /**
     * From the edit screen a member opens the links editor, where text
     * that is not a link is told so, adds a link and saves it (the first save resolves the typed
     * link, the second keeps it); the server holds it.
     */
    @Test
    fun addingAPersonalLinkSavesIt()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(activity) }
        AppHarness.click(activity, "Edit profile")
        AppHarness.waitUntil(what = "the edit screen") { "Personal links" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Personal links")
        AppHarness.waitUntil(what = "the links editor") { "PersonalLinksEditFragment" in AppHarness.shownFragments(activity) }
        AppHarness.typeInWindows(activity, "seed swap")
        AppHarness.clickInWindows(activity, "Save")
        AppHarness.waitUntil(what = "the link's error") { "This is not a link that can be opened." in AppHarness.windowTexts(activity) }
        AppHarness.typeInWindows(activity, "https://seeds.example.test/ada")
        AppHarness.clickInWindows(activity, "Save")
        AppHarness.settle()
        AppHarness.clickInWindows(activity, "Save")
        AppHarness.waitUntil(what = "the links editor to close") { "PersonalLinksEditFragment" !in AppHarness.shownFragments(activity) }

        val me = standIn.call<JsonObject>("GET", "users/me", standIn.userToken("ada@example.test", "tomato-42"), JsonObject::class.java).value!!
        assertEquals("https://seeds.example.test/ada", me["personal_links"].asJsonArray.single().asJsonObject["url"].asString)
    }

    /** The Compose content of the full-screen popup shown over the activity (or of the window [root]). */
    private fun popupNodes(root: View? = FullScreenContainerDialog.getInstance()?.dialog?.window?.decorView): List<SemanticsNode>
    {
        if (root == null) return emptyList()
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
