package com.syrino.android.features.spaces

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.MNNavigator
import com.syrino.android.app.navigation.NavigationPathType
import com.syrino.android.app.navigation.commands.NavigateToTableOfContents
import com.syrino.android.app.callbacks.MNConsumer
import com.google.gson.JsonParser
import com.syrino.android.utils.sendNavigationCommand
import com.syrino.android.features.content.posts.ContentController
import com.google.gson.JsonObject
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.shownFragments
import com.syrino.android.testing.windowRoots
import com.syrino.android.testing.shownFragments
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import standin.server.billing

/** The jobs of spaces: about pages, course contents, the welcome checklist, invites, wallets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpacesJobsTest
{
    private var standIn: ChatStandIn? = null

    @After
    fun tearDown()
    {
        standIn?.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    /** Starts the app with the saved session of the seed member [email], on the home shell; [seed] first adds to what the server holds. */
    private fun startSignedIn(email: String, password: String, seed: StandInServer.() -> Unit = {}) = ChatStandIn().also { standIn = it }.let { standIn ->
        standIn.server.seed()
        val token = standIn.userToken(email, password)
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
        AppHarness.startMainActivity().also { AppHarness.settle(1_000) }
    }

    /** The member's invite screen shows their own referral link to share. */
    @Test
    fun inviteScreenShowsTheReferralLink()
    {
        startSignedIn("ben@example.test", "basil-7")
        MNNavigator.open(NavigationPathType.MemberInvite())
        // The invite screen opens in the full-screen popup, a window of its own.
        AppHarness.waitUntil(what = "the referral link") { popupTexts().any { "join/1?referrer=101" in it } }
    }

    /** A member opens the table of contents of a course and sees where they stand in it. */
    @Test
    fun courseTableOfContentsShowsTheProgress()
    {
        val activity = startSignedIn("ada@example.test", "tomato-42")
        standIn!!.server.spaces[10L]!!.apply {
            this["navigation_tabs"].asJsonArray.add(JsonParser.parseString("""{"id": 104, "feature": "course", "position": 3}"""))
            add("course", JsonParser.parseString("""{"id": 50, "overview_id": 60, "current_post_id": 61, "current_post_title": "Sowing seeds",
                "current_post_context_title": "Lesson 1", "progress": 50, "completed_post_ids": [60],
                "contents": [{"id": 60, "title": "Welcome", "content_type": "overview"}, {"id": 61, "title": "Sowing seeds", "content_type": "lesson"}]}"""))
        }
        sendNavigationCommand(NavigateToTableOfContents(10L, onError = MNConsumer { throw AssertionError(it.message) }))
        AppHarness.waitUntil(what = "the table of contents") { AppHarness.laidOutTexts(activity).containsAll(listOf("Lesson 1", "Welcome", "Sowing seeds")) }
        val bar = AppHarness.windowRoots(activity).firstNotNullOf { it.findViewById<View>(com.syrino.android.R.id.progress_button_component) }
            .findViewById<android.widget.ProgressBar>(com.syrino.android.R.id.progress_bar)
        org.junit.Assert.assertEquals(50, bar.progress)
    }

    /** A member opens a lesson of their course from the contents card of the space's about page. */
    @Test
    fun aboutPageListsTheCourseContents()
    {
        val activity = startSignedIn("cleo@example.test", "fern-3")
        ContentController.selectSpaceIdForAboutPopup(11L).go()
        AppHarness.waitUntil(what = "the contents card") { AppHarness.laidOutTexts(activity).containsAll(listOf("Course", "Lesson 1")) }
        AppHarness.clickShown(activity, "Lesson 1")
        AppHarness.waitUntil(what = "the lesson") { "PostDetailFragment" in AppHarness.shownFragments(activity) }
    }

    /** A member asks to join a private space from its about page, which then shows the request in review. */
    @Test
    fun aboutPageRequestsAccessToAPrivateSpace()
    {
        val activity = startSignedIn("ben@example.test", "basil-7")
        standIn!!.server.spaces[11L]!!.addProperty("privacy", "private")
        ContentController.selectSpaceIdForAboutPopup(11L).go()
        AppHarness.waitUntil(what = "the about page") { "Restricted" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Restricted")
        AppHarness.waitUntil(what = "the request in review") { "Status: In review" in AppHarness.laidOutTexts(activity) }
        org.junit.Assert.assertTrue((101L to 11L) in standIn!!.server.inviteRequests)
    }

    /**
     * A member joins a free public space from its about page, opened from the welcome
     * checklist, under the plan the space suggests; opened again from the collection, the space
     * shows its feed to its new member.
     */
    @Test
    fun aboutPageJoinsAFreePublicSpace()
    {
        val activity = startSignedIn("cleo@example.test", "fern-3", withChecklist)
        openFromChecklist(activity, "Vegetables")
        AppHarness.waitUntil(what = "the about page") { "Get started" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Get started")
        AppHarness.waitUntil(what = "the membership") { 10L in standIn!!.server.memberSpaces(standIn!!.server.members[102L]!!) }
        AppHarness.settle(1000)
        repeat(2) { (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); AppHarness.settle() }
        AppHarness.clickShown(activity, "Profile")
        AppHarness.clickShown(activity, "Discover more")
        AppHarness.waitUntil(what = "the collection") { "Vegetables" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Vegetables")
        AppHarness.waitUntil(what = "the member's feed") { "FlexSpaceFragment" in AppHarness.shownFragments(activity) && "Write a post…" in AppHarness.laidOutTexts(activity) }
    }

    /**
     * The about page of a paid space, opened from the welcome checklist, shows its plan's
     * price; its plan page buys it with a wallet the member picks, which the store answers unpaid, and the member is told.
     */
    @Test
    fun aboutPageOfAPaidSpaceBuysItsPlan()
    {
        val activity = startSignedIn("ben@example.test", "basil-7", withChecklist)
        standIn!!.call<JsonObject>("POST", "users/me/wallets", standIn!!.userToken("ben@example.test", "basil-7"), JsonObject::class.java,
                                   mapOf("message" to "0xB0B", "signature" to "0x5167", "provider" to "wallet_connect"))
        openFromChecklist(activity, "Master Class")
        AppHarness.waitUntil(what = "the price") { "Join for $12.00 / month" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Join for $12.00 / month")
        AppHarness.waitUntil(what = "the plan page") { "Buy" in AppHarness.laidOutTexts(activity) }
        org.junit.Assert.assertTrue(AppHarness.laidOutTexts(activity).toString(), AppHarness.laidOutTexts(activity).containsAll(listOf("Monthly", "$12")))
        AppHarness.clickShown(activity, "Buy")
        AppHarness.waitUntil(what = "the products") { "ProductListPopup" in AppHarness.shownFragments(activity) }
        AppHarness.clickShown(activity, "Buy")
        AppHarness.waitUntil(what = "the wallets") { "0xB0B" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "0xB0B")
        AppHarness.clickShown(activity, "Continue")
        AppHarness.waitUntil(what = "the confirmation") { "Confirm" in AppHarness.laidOutTexts(activity) }
        // The title reads "Confirm" too: the button is what takes the tap.
        AppHarness.windowRoots(activity).flatMap { it.touchables }
            .last { it.findViewById<TextView>(com.syrino.android.R.id.components_button_text)?.text == "Confirm" }.performClick()
        AppHarness.waitUntil(what = "the purchase refused") { standIn!!.server.billing.unpaid.isNotEmpty() }
        // The refusal brings the member back to the space's about page, which offers the plan again.
        AppHarness.waitUntil(what = "the about page") { AppHarness.shownFragments(activity).last() == "AboutFlexSpaceFragment" }
        org.junit.Assert.assertTrue("Join for $12.00 / month" in AppHarness.laidOutTexts(activity))
        org.junit.Assert.assertTrue(standIn!!.server.billing.purchases[101L].isNullOrEmpty())
    }

    /** A member of a space shares its invite link from its about page; the link leads back to the space. */
    @Test
    fun aboutPageInviteSharesTheSpacesLink()
    {
        val activity = startSignedIn("ben@example.test", "basil-7")
        ContentController.selectSpaceIdForAboutPopup(10L).go()
        AppHarness.waitUntil(what = "the about page") { "Invite" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Invite")
        val share = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val link = share.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        org.junit.Assert.assertEquals("http://localhost/garden-club/join/10", link)
        val token = standIn!!.userToken("ben@example.test", "basil-7")
        val target = standIn!!.call<JsonObject>("GET", "deep_links", token, JsonObject::class.java, query = mapOf("url" to link)).value!!
        org.junit.Assert.assertEquals(10L, target["space_id"].asLong)
    }

    /** The member opens the welcome checklist from its card on the home screen; a space they tap is checked on the server. */
    @Test
    fun welcomeChecklistItemIsChecked()
    {
        val activity = startSignedIn("ada@example.test", "tomato-42") {
            network.addProperty("show_welcome_checklist", true)
            network["enabled_features"].asJsonObject.addProperty("welcome_checklist", true)
        }
        AppHarness.waitUntil(what = "the checklist card") { "View list" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "View list")
        AppHarness.waitUntil(what = "the checklist") { "Complete your profile" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Vegetables")
        val token = standIn!!.userToken("ada@example.test", "tomato-42")
        AppHarness.waitUntil(what = "the space checked") {
            standIn!!.call<JsonObject>("GET", "welcome_checklist", token, JsonObject::class.java).value!!["items"].asJsonArray
                .map { it.asJsonObject }.filter { it["completed"].asBoolean }.map { it["id"].asLong } == listOf(10L)
        }
    }

    /** The member's linked crypto wallets are listed from the account settings, and one is unlinked once confirmed. */
    @Test
    fun walletIsListedAndUnlinked()
    {
        val activity = startSignedIn("ada@example.test", "tomato-42")
        val token = standIn!!.userToken("ada@example.test", "tomato-42")
        standIn!!.call<JsonObject>("POST", "users/me/wallets", token, JsonObject::class.java,
                                   mapOf("message" to "0xA11CE", "signature" to "0x5167", "provider" to "wallet_connect"))
        AppHarness.clickShown(activity, "Account")
        AppHarness.waitUntil(what = "the account settings") { "Wallets" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Wallets")
        AppHarness.waitUntil(what = "the wallet") { "0xA11CE" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "0xA11CE")
        AppHarness.waitUntil(what = "the question") { "Unlink this wallet?" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Confirm")
        AppHarness.waitUntil(what = "the wallet gone") { "0xA11CE" !in AppHarness.laidOutTexts(activity) }
        val left = standIn!!.call<JsonObject>("GET", "users/me/wallets", token, JsonObject::class.java).value!!
        org.junit.Assert.assertEquals(0, left["items"].asJsonArray.size())
    }

    /** The collection chip of the profile lists the collection's spaces, and one opens from it. */
    @Test
    fun collectionListsItsSpaces()
    {
        val activity = startSignedIn("ada@example.test", "tomato-42")
        AppHarness.clickShown(activity, "Profile")
        AppHarness.waitUntil(what = "the collection chip") { "Discover more" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Discover more")
        AppHarness.waitUntil(what = "the spaces") { AppHarness.laidOutTexts(activity).containsAll(listOf("Vegetables", "Master Class")) }
        AppHarness.clickShown(activity, "Vegetables")
        AppHarness.waitUntil(what = "the space") { "FlexSpaceFragment" in AppHarness.shownFragments(activity) }
    }

    /** The checklist's home card tells how many of its items are done. */
    @Test
    fun welcomeChecklistCardShowsTheProgress()
    {
        val activity = startSignedIn("ada@example.test", "tomato-42", withChecklist)
        AppHarness.waitUntil(what = "the progress") { "0 of 3 done" in AppHarness.laidOutTexts(activity) }
    }

    /** The network shows its welcome checklist. */
    private val withChecklist: StandInServer.() -> Unit = {
        network.addProperty("show_welcome_checklist", true)
        network["enabled_features"].asJsonObject.addProperty("welcome_checklist", true)
    }

    /** Opens the [space] of the welcome checklist from its home card. */
    private fun openFromChecklist(activity: android.app.Activity, space: String)
    {
        AppHarness.waitUntil(what = "the checklist card") { "View list" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "View list")
        AppHarness.waitUntil(what = "the checklist") { space in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, space)
    }

    /** The texts the full-screen popup shows. */
    private fun popupTexts(): List<String>
    {
        val texts = ArrayList<String>()
        fun visit(view: View)
        {
            if (view is TextView && view.isShown) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        FullScreenContainerDialog.instance?.dialog?.window?.decorView?.let { visit(it) }
        return texts
    }
}
