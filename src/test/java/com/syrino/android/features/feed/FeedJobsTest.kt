package com.syrino.android.features.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syrino.android.R
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.screens.PinnedFeedFragment
import com.syrino.android.features.feed.screens.PostDetailAdapter
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.clickIcon
import com.syrino.android.testing.shownFragments
import com.syrino.android.testing.windowRoots
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.utils.sendNavigationCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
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
        // The popup's dialog and the loaded feeds are kept in static fields, which outlive the
        // test's activity: the next test starts with a fresh feed.
        FullScreenContainerDialog.dismissIfShowing()
        AppHarness.settle(100)
        Feed.markAllStale()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    /**
     * Starts the app with Ada's saved session, as she left it, and waits for the home feed to show
     * [shows]; [seed] first adds to what the server holds.
     */
    private fun startSignedIn(shows: String = "Leaves dry before the evening.", seed: StandInServer.() -> Unit = {}): MainActivity
    {
        standIn = ChatStandIn()
        standIn.server.seed()
        val token = standIn.userToken("ada@example.test", "tomato-42")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_session", Context.MODE_PRIVATE)
            .edit().putString("user_token_1", token).commit()
        val activity = AppHarness.startMainActivity()
        AppHarness.waitUntil(what = "the home feed") { shows in AppHarness.laidOutTexts(activity) }
        return activity
    }

    /** The home tab shows the network's feed: the posts of the member's spaces as cards. */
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

    /** A post's detail page shows its comments, threaded under the ones they answer. */
    @Test
    fun postDetailShowsTheThreadedComments()
    {
        val activity = startSignedIn()

        AppHarness.clickShown(activity, "Leaves dry before the evening.")
        AppHarness.waitUntil(what = "the comments") { "Same for my peppers." in AppHarness.laidOutTexts(activity) }

        // The replies to Ada's comment load when asked for.
        AppHarness.clickShown(activity, "View 2 replies")
        AppHarness.waitUntil(what = "the replies") { "Good to know!" in AppHarness.laidOutTexts(activity) }
        assertTrue("View 2 replies" !in AppHarness.laidOutTexts(activity))
    }

    /** A quick post written from the feed's "Write a post" field is sent and tops the feed. */
    @Test
    fun quickPostIsSentAndShownInTheFeed()
    {
        val activity = startSignedIn()

        AppHarness.clickShown(activity, "Write a post…")
        AppHarness.waitUntil(what = "the composer") { "POST" in AppHarness.laidOutTexts(activity) }
        AppHarness.typeShown(activity, 0, "Mulch keeps the beds moist.")
        AppHarness.clickShown(activity, "POST")
        AppHarness.waitUntil(what = "the new post") { standIn.server.posts.values.any { it["text"]?.asString == "Mulch keeps the beds moist." } }

        AppHarness.waitUntil(what = "the post in the feed") { "Mulch keeps the beds moist." in AppHarness.laidOutTexts(activity) }
    }

    /** Ada deletes her own article from its card's menu: it leaves the server and the feed. */
    @Test
    fun ownPostIsDeletedFromItsCardMenu()
    {
        val activity = startSignedIn()

        moreMenuButtonOf(activity, "Welcome").performClick()
        AppHarness.settle(100)
        val menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        menu.clickOnItem(menu.items.map { it.toString() }.indexOf("Delete article"))
        AppHarness.waitUntil(what = "the post deleted") { 1001L !in standIn.server.posts }

        AppHarness.waitUntil(what = "the card gone") { "Welcome" !in AppHarness.laidOutTexts(activity) }
        assertTrue("Leaves dry before the evening." in AppHarness.laidOutTexts(activity))
    }

    /** Ada sorts the home feed oldest first from its filter sheet; the feed turns around. */
    @Test
    fun feedSortedOldestFirstFromTheFilterSheet()
    {
        val activity = startSignedIn()
        fun welcomeFirst(texts: List<String>) = texts.indexOf("Welcome") < texts.indexOf("Leaves dry before the evening.")
        assertTrue(welcomeFirst(AppHarness.laidOutTexts(activity)))

        AppHarness.clickIcon(activity, R.drawable.ic_filter)
        AppHarness.waitUntil(what = "the sorts") { "Oldest" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Oldest")
        AppHarness.clickShown(activity, "DONE")

        AppHarness.waitUntil(what = "the oldest post first") { AppHarness.laidOutTexts(activity).let { "Welcome" in it && !welcomeFirst(it) } }
    }

    /** A space Ada is in opens under its header, which names the space, above its tabs. */
    @Test
    fun spaceOpensUnderItsHeader()
    {
        val activity = startSignedIn()

        sendNavigationCommand(NavigateToSpace(10))
        // The space's tabs hold a second "Members" beside the drawer's.
        AppHarness.waitUntil(what = "the space's tabs") { AppHarness.laidOutTexts(activity).count { it == "Members" } == 2 }

        val title = activity.window.decorView.findViewById<TextView>(R.id.header_title)
        assertTrue(title.isShown && title.text.toString() == "Vegetables")
    }

    /** The items pinned in Vegetables as resources list under the pin type's title. */
    @Test
    fun pinnedItemsOfASpaceAreListed()
    {
        val activity = startSignedIn()
        sendNavigationCommand(NavigateToSpace(10))
        AppHarness.waitUntil(what = "the space") { AppHarness.laidOutTexts(activity).count { it == "Members" } == 2 }

        PinnedFeedFragment.create(OwnableSpace.get(10), "resources").show()

        // Ben's tip is pinned there, on a screen of its own over the space's.
        AppHarness.waitUntil(what = "the pinned items") { AppHarness.laidOutTexts(activity).let { "Pinned Resources in Vegetables" in it && it.count { text -> text == "Members" } == 1 } }
        AppHarness.waitUntil(what = "the pinned post") { "Leaves dry before the evening." in AppHarness.laidOutTexts(activity) }
    }

    /** Ada answers a poll in the feed: the vote reaches the server and the card shows each choice's share. */
    @Test
    fun pollIsAnsweredAndShowsItsResults()
    {
        // Ben's poll tops the feed.
        val activity = startSignedIn("Which bed for the beans?") {
            posts[1003L] = JsonParser.parseString("""{"id": 1003, "space_id": 10, "creator_id": 101, "type": "poll", "poll_type": "percentage",
                "text": "Which bed for the beans?", "created_at": "2026-12-04T08:00:00Z",
                "choices": [{"id": 1, "text": "North", "votes": 0}, {"id": 2, "text": "South", "votes": 1}]}""").asJsonObject
        }

        AppHarness.clickShown(activity, "North")
        AppHarness.waitUntil(what = "the vote") { standIn.server.feed.pollAnswers[1003L]?.get(100L) == 1L }

        AppHarness.waitUntil(what = "the results") { AppHarness.laidOutTexts(activity).containsAll(listOf("North · 50%", "South · 50%")) }
    }

    /** Ada comments on Ben's tip from its detail: the server holds the comment and the thread shows it. */
    @Test
    fun commentIsSentFromThePostDetail()
    {
        val activity = startSignedIn()
        AppHarness.clickShown(activity, "Leaves dry before the evening.")
        AppHarness.waitUntil(what = "the comments") { "Same for my peppers." in AppHarness.laidOutTexts(activity) }

        AppHarness.typeShown(activity, 0, "Mine dry by noon.")
        activity.window.decorView.findViewById<View>(R.id.commit_text_button).performClick()
        AppHarness.waitUntil(what = "the comment on the server") { standIn.server.comments.values.any { it["post_id"].asLong == 1000L && it["text"].asString == "Mine dry by noon." } }

        AppHarness.waitUntil(what = "the comment in the thread") { "Mine dry by noon." in AppHarness.laidOutTexts(activity) }
    }

    /** Ada comments on Ben's tip while older comments are still to load: they load after hers when asked for. */
    @Test
    fun commentSentBeforeTheLastPageLeavesTheRestToLoad()
    {
        val activity = startSignedIn(seed = {
            for (i in 0..10) comments[5100L + i] = JsonObject().apply {
                addProperty("id", 5100L + i); addProperty("post_id", 1000L); addProperty("reply_to_id", -1L)
                addProperty("creator_id", 101L); addProperty("text", "Old note $i")
            }
        })
        AppHarness.clickShown(activity, "Leaves dry before the evening.")
        AppHarness.waitUntil(what = "the comments") { "Same for my peppers." in AppHarness.laidOutTexts(activity) }
        AppHarness.typeShown(activity, 0, "Mine dry by noon.")
        activity.window.decorView.findViewById<View>(R.id.commit_text_button).performClick()
        AppHarness.waitUntil(what = "the comment in the thread") { "Mine dry by noon." in AppHarness.laidOutTexts(activity) }

        // The thread's list is scrolled to its end, where the comments still to load are offered.
        fun threadEnd(): List<String> = AppHarness.windowRoots(activity).firstNotNullOf { root -> AppHarness.recycler(root) { it.adapter is PostDetailAdapter } }
            .let { list -> list.scrollToPosition(list.adapter!!.itemCount - 1) }.let { AppHarness.laidOutTexts(activity) }
        var more: String? = null
        AppHarness.waitUntil(what = "the comments still to load") {
            more = threadEnd().firstOrNull { it.startsWith("View ") && it.endsWith("more comments") }
            more != null
        }
        AppHarness.clickShown(activity, more!!)
        AppHarness.waitUntil(what = "the older comments") { "Old note 10" in threadEnd() }
    }

    /** Ada saves Ben's tip from its card's menu, which then offers to unsave it; unsaving leaves the server without it. */
    @Test
    fun postIsSavedThenUnsavedFromItsCardMenu()
    {
        val activity = startSignedIn()
        fun menuItems(): List<String>
        {
            moreMenuButtonOf(activity, "Leaves dry before the evening.").performClick()
            AppHarness.settle(100)
            return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() }
        }
        fun pick(item: String)
        {
            val items = menuItems()
            assertTrue(items.toString(), item in items)
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(items.indexOf(item))
        }

        pick("Save post")
        AppHarness.waitUntil(what = "the post saved") { 1000L in standIn.server.saved[100L].orEmpty() && "Unsave post" in menuItems() }
        pick("Unsave post")
        AppHarness.waitUntil(what = "the post unsaved") { 1000L !in standIn.server.saved[100L].orEmpty() && "Save post" in menuItems() }
    }

    /** Ben comments on Ada's article: her channel tells of it, and the article's card in her open feed counts the comment. */
    @Test
    fun commentOnOwnPostReachesItsCardInTheOpenFeed()
    {
        startSignedIn()
        AppHarness.waitUntil(what = "Ada's channel") { "private-user-100" in standIn.server.realtime.subscribedChannels }
        val card = Feed.findPostCard(1001L)!!
        assertTrue(card.commentCount == 0)

        val ben = standIn.userToken("ben@example.test", "basil-7")
        standIn.call<JsonObject>("POST", "posts/1001/comments", ben, JsonObject::class.java, mapOf("text" to "Hello from the beans."))

        AppHarness.waitUntil(what = "the comment counted on the card") { card.commentCount == 1 }
    }

    /** Ada, who has no bio, finds a prompt to add one atop her home feed; its button leads to her profile. */
    @Test
    fun profilePromptForAMissingBioLeadsToTheProfile()
    {
        val activity = startSignedIn("Tell the others about yourself") { members[100L]!!.addProperty("mini_bio", "") }

        AppHarness.clickShown(activity, "Add a bio")

        val main = activity.supportFragmentManager.findFragmentById(R.id.activity_fragment_container) as MainFragment
        AppHarness.waitUntil(what = "her profile") { main.viewModel.currentTab == main.viewModel.profileTab }
    }

    /** Ada narrows the feed of Vegetables to its tips from the space feed's filter sheet: the space's article leaves it. */
    @Test
    fun spaceFeedFilteredToTipsFromTheFilterSheet()
    {
        val activity = startSignedIn("Crop rotation") {
            posts[1004L] = JsonParser.parseString("""{"id": 1004, "space_id": 10, "creator_id": 101, "type": "article", "title": "Crop rotation",
                "text": "Beans after tomatoes.", "created_at": "2026-12-04T08:00:00Z"}""").asJsonObject
        }
        sendNavigationCommand(NavigateToSpace(10))
        AppHarness.waitUntil(what = "the space's feed") { AppHarness.laidOutTexts(activity).let { it.count { text -> text == "Members" } == 2 && "Crop rotation" in it } }

        AppHarness.clickIcon(activity, R.drawable.ic_filter)
        AppHarness.waitUntil(what = "the filters") { "Tips" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Tips")
        AppHarness.clickShown(activity, "DONE")

        AppHarness.waitUntil(what = "the tips only") { AppHarness.laidOutTexts(activity).let { "Leaves dry before the evening." in it && "Crop rotation" !in it } }
    }

    /** Ada opens her own posts from her profile: her feed lists her article, not Ben's tip. */
    @Test
    fun ownPostsOpenFromTheProfile()
    {
        val activity = startSignedIn()
        AppHarness.click(activity, "Profile")
        AppHarness.waitUntil(what = "the profile") { "Edit profile" in AppHarness.laidOutTexts(activity) }

        AppHarness.clickShown(activity, "Posts")

        AppHarness.waitUntil(what = "her feed") { "MemberFeedFragment" in AppHarness.shownFragments(activity) && "Welcome" in AppHarness.laidOutTexts(activity) }
        assertTrue("Leaves dry before the evening." !in AppHarness.laidOutTexts(activity))
    }

    /**
     * Ada attaches a photo from her device to a quick post with the composer's
     * photo button: the system's picker hands it back, it is uploaded and shown in the composer,
     * and the post is sent with it.
     */
    @Test
    fun photoPickedFromTheDeviceIsUploadedWithThePost()
    {
        val activity = startSignedIn()
        val file = File(activity.cacheDir, "seedlings.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        AppHarness.clickShown(activity, "Write a post…")
        AppHarness.waitUntil(what = "the composer") { "POST" in AppHarness.laidOutTexts(activity) }
        AppHarness.typeShown(activity, 0, "Seedlings are up.")
        AppHarness.windowRoots(activity).firstNotNullOf { root -> root.findViewById<View>(R.id.photo_button)?.takeIf { it.isShown } }.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        fun shownImages() = AppHarness.windowRoots(activity).flatMap { root -> ArrayList<View>().also { root.findViewsWithText(it, "seedlings.png", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) } }.filter { it.isShown }
        AppHarness.waitUntil(what = "the uploaded photo in the composer") { AppHarness.laidOutTexts(activity).isNotEmpty() && shownImages().isNotEmpty() }

        AppHarness.clickShown(activity, "POST")
        AppHarness.waitUntil(what = "the new post") { standIn.server.posts.values.any { it["text"]?.asString == "Seedlings are up." } }
        val post = standIn.server.posts.values.single { it["text"]?.asString == "Seedlings are up." }
        val asset = post["asset"].asJsonObject
        assertEquals(file.length(), asset["size"].asLong)
        assertTrue(asset["is_image"].asBoolean)
        AppHarness.waitUntil(what = "the post in the feed") { "PostFragment" !in AppHarness.shownFragments(activity) && "Seedlings are up." in AppHarness.laidOutTexts(activity) }
        assertEquals(asset["url"].asString, Feed.findPostCard(post["id"].asLong)?.thumbnailImageUrl)
    }

    /** The "more" button of the feed card that shows [text]. */
    private fun moreMenuButtonOf(activity: Activity, text: String): View
    {
        AppHarness.laidOutTexts(activity)
        fun find(view: View, match: (View) -> Boolean): View? =
            if (match(view)) view else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }
        var card: View? = find(activity.window.decorView) { it.isShown && it is TextView && it.text.toString() == text }
        while (card != null && find(card) { it.id == R.id.more_menu_button && it.isShown } == null) card = card.parent as? View
        return card?.let { find(it) { view -> view.id == R.id.more_menu_button && view.isShown } } ?: throw AssertionError("No card shows \"$text\"")
    }
}
