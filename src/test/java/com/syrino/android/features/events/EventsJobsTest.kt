package com.syrino.android.features.events

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.managers.Config
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.profile.screens.MemberEventsListFragment
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.clickInWindows
import com.syrino.android.testing.windowTexts
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment
import com.syrino.android.ui.views.SelfBalancingTitleLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The events jobs, from the program's start with Ada signed in against the server stand-in: the
 * network's events by tab, who answered an event, and creating one from the header.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsJobsTest
{
    private var standIn: ChatStandIn? = null

    @After
    fun tearDown()
    {
        standIn?.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    /** Starts the app with Ada's saved session and opens the events from the drawer. */
    private fun openEvents(): Activity
    {
        val activity = AppHarness.startSignedIn(ChatStandIn().also { standIn = it })
        AppHarness.clickShown(activity, "Events")
        AppHarness.waitUntil(what = "the upcoming events") { AppHarness.laidOutTexts(activity).any { "Jan 10, 2037" in it } }
        return activity
    }

    /** Taps the more icon of the first row in [view] and gives the menu it opens. */
    private fun openRowMenu(view: View): ShadowAlertDialog
    {
        view.findViewById<View>(R.id.more_menu_icon).performClick()
        AppHarness.waitUntil(what = "the row's menu") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * The upcoming tab lists the seed swap's coming dates, the past tab its past one; with the
     * device in Lyon, the nearby tab lists the seed swap's coming dates there, not the pot luck in Oslo.
     */
    @Test
    fun eventsTabsListTheirOwnEvents()
    {
        // The app may read the device's location, which is in Lyon.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.76; longitude = 4.84 })
        val activity = openEvents()
        AppHarness.savePng(activity, File("target/events-upcoming.png"))
        val upcoming = tabTexts(activity)
        assertTrue(upcoming.toString(), "Seed swap" in upcoming && upcoming.any { "Feb 10, 2037" in it })
        assertTrue(upcoming.toString(), upcoming.none { "Nov 10, 2026" in it })

        // The tabs are picked from the menu of the badge that names the one shown.
        AppHarness.clickShown(activity, "Upcoming ▾")
        AppHarness.waitUntil(what = "the tabs' menu") { "Past" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Past")
        AppHarness.waitUntil(what = "the past events") { tabTexts(activity).any { "Nov 10, 2026" in it } }
        assertTrue(tabTexts(activity).toString(), tabTexts(activity).none { "Jan 10, 2037" in it })
        AppHarness.clickShown(activity, "Past")
        AppHarness.waitUntil(what = "the tabs' menu") { "Nearby" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Nearby")
        AppHarness.waitUntil(what = "the nearby events") { tabTexts(activity).any { "Feb 10, 2037" in it } }
        AppHarness.settle()
        val list = AppHarness.recycler((FragmentNavigator.getCurrentFragment() as EventsFragment).currentChildFragment!!.requireView())!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHarness.settle()
        assertTrue(tabTexts(activity).toString(), "Pot luck" !in tabTexts(activity) && tabTexts(activity).any { "Feb 10, 2037" in it })
    }

    /**
     * The replies of a row of a repeating event list the members who answered yes to the
     * row's own date (Feb 10, which Ada, unlike Jan 10, did not answer); the title's calendar opens at it.
     */
    @Test
    fun eventRowShowsWhoReplied()
    {
        val activity = openEvents()
        val list = (FragmentNavigator.getCurrentFragment() as EventsFragment).currentChildFragment!!.requireView()
        var row = ArrayList<View>().also { list.findViewsWithText(it, "Feb 10, 2037", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row.findViewById<View>(R.id.more_menu_icon) == null) row = row.parent as View
        openRowMenu(row).clickOnItem(0)
        AppHarness.waitUntil(what = "who replied") { FragmentNavigator.getCurrentFragment() is RsvpMembersFragment && "Ben Rowe" in tabTexts(activity) }
        assertTrue(tabTexts(activity).toString(), "Ada Gardner" !in tabTexts(activity) && "Cleo Marsh" !in tabTexts(activity))
        AppHarness.savePng(activity, File("target/events-replies.png"))

        // The title's calendar opens at the same date (the event's third by start), for the tab shown.
        fun icon(view: View): View? = if (view.isShown && view is ImageView && view.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_calendar_simple_outline_24) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { icon(group.getChildAt(it)) } }
        var target = icon(activity.window.decorView)!!
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        AppHarness.waitUntil(what = "the calendar") { (FragmentNavigator.getCurrentFragment() as? WebFragment)?.arguments?.getString(WebFragment.ARGUMENT_URL)?.endsWith("calendar/300#/yes/2") == true }

        // Back twice: the events show their rows again.
        repeat(2) { (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); AppHarness.settle() }
        AppHarness.waitUntil(what = "the events again") { FragmentNavigator.getCurrentFragment() is EventsFragment && tabTexts(activity).any { "Feb 10, 2037" in it } }
    }

    /** Ada deletes one date of her repeating event from its row's menu; the other dates stay. */
    @Test
    fun oneDateOfARepeatingEventIsDeleted()
    {
        val activity = openEvents()
        val list = (FragmentNavigator.getCurrentFragment() as EventsFragment).currentChildFragment!!.requireView()
        val menu = openRowMenu(list)
        menu.clickOnItem(menu.items.map { it.toString() }.indexOf("Delete event"))
        AppHarness.waitUntil(what = "the choice") { "This event" in AppHarness.windowTexts(activity) }
        AppHarness.clickInWindows(activity, "This event")

        val dates = standIn!!.server.events.getValue(300L)["instances"].asJsonArray
        AppHarness.waitUntil(what = "the date deleted") { dates.none { it.asJsonObject["id"].asLong == 3000L } }
        AppHarness.waitUntil(what = "the row gone") { tabTexts(activity).none { "Jan 10, 2037" in it } }
        assertTrue(tabTexts(activity).toString(), tabTexts(activity).any { "Feb 10, 2037" in it } && dates.size() == 2)
    }

    /** Ada deletes her one-off event from its row's menu; it leaves the list and the server. */
    @Test
    fun aOneOffEventIsDeleted()
    {
        val activity = openEvents()
        // The list is scrolled down to the event's row, the last one.
        val list = AppHarness.recycler((FragmentNavigator.getCurrentFragment() as EventsFragment).currentChildFragment!!.requireView())!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHarness.waitUntil(what = "the one-off event") { "Pot luck" in tabTexts(activity) }
        val menu = openRowMenu((0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, "Pot luck", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })
        menu.clickOnItem(menu.items.map { it.toString() }.indexOf("Delete event"))

        AppHarness.waitUntil(what = "the event deleted") { 301L !in standIn!!.server.events }
        AppHarness.waitUntil(what = "the row gone") { "Pot luck" !in tabTexts(activity) }
        assertTrue(tabTexts(activity).toString(), "Seed swap" in tabTexts(activity))
    }

    /** Taps the header's icon drawn from [drawable]. */
    private fun clickHeaderIcon(activity: Activity, drawable: Int)
    {
        fun icon(view: View, inHeader: Boolean = false): ImageView? = when
        {
            inHeader && view is ImageView && view.isShown && view.drawable?.let { shadowOf(it).createdFromResId } == drawable -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { icon(view.getChildAt(it), inHeader || view is SelfBalancingTitleLayout) }
            else -> null
        }
        AppHarness.waitUntil(what = "the header's icon") { icon(activity.window.decorView) != null }
        var target: View? = icon(activity.window.decorView)
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
    }

    /** The events screen's header offers the drawer: its menu icon opens it again. */
    @Test
    fun headerMenuIconOpensTheDrawer()
    {
        val activity = openEvents()
        val home = FragmentNavigator.getMainFragment()!!
        AppHarness.waitUntil(what = "the events in front") { !home.isHomeNavVisible() }
        clickHeaderIcon(activity, R.drawable.vector_hamburger)
        AppHarness.waitUntil(what = "the drawer open") { home.isHomeNavVisible() }
    }

    /** The header's create action opens the network's event creation page in the browser. */
    @Test
    fun headerCreateActionOpensTheEventCreationPage()
    {
        val activity = openEvents()
        // The header's add icon (the floating button below shows one too).
        clickHeaderIcon(activity, R.drawable.ic_add_36dp)
        AppHarness.settle()

        // The app asks the system for a browser with the page (after the permission requests of the start).
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("http://localhost/garden-club/events/new", started?.dataString)
    }

    /** The events of a member's profile list the dates the member answered, not the others. */
    @Test
    fun profileListsTheMembersEvents()
    {
        val activity = AppHarness.startSignedIn(ChatStandIn().also { standIn = it })
        AppHarness.click(activity, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(activity) }
        // The profile's button, below the drawer's and the tabs' "Events".
        val nodes = ArrayList<SemanticsNode>()
        fun visit(view: View)
        {
            if (view is ViewRootForTest) nodes.addAll(view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false))
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        var button: SemanticsNode? = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Events" }
        while (button!!.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        button.config[SemanticsActions.OnClick].action!!()
        AppHarness.waitUntil(what = "the member's events") { FragmentNavigator.getCurrentFragment() is MemberEventsListFragment && "Sat, Jan 10, 2:00 PM" in AppHarness.laidOutTexts(activity) }
        val texts = AppHarness.laidOutTexts(activity)
        assertTrue(texts.toString(), "Tue, Nov 10, 2:00 PM" in texts && texts.none { "Feb 10" in it })
    }

    /** The texts of the tab shown of the current screen (the pager keeps the tabs beside it laid out too). */
    private fun tabTexts(activity: Activity): List<String>
    {
        AppHarness.laidOutTexts(activity)
        val texts = ArrayList<String>()
        fun visit(view: View)
        {
            if (view is TextView && view.isShown) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        ((FragmentNavigator.getCurrentFragment() as? LegacyBaseTabbedParentFragment)?.currentChildFragment?.view)?.let { visit(it) }
        return texts
    }
}
