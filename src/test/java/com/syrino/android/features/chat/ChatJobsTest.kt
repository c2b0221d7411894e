package com.syrino.android.features.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.testing.AppHarness
import com.syrino.android.testing.clickIcon
import com.syrino.android.testing.windowRoots
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.GraphicsMode

/**
 * The chat jobs, from the program's start with a signed-in member: the conversations list, a
 * conversation's messages, sending a message, starting a chat from the chat tab, and muting one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobsTest
{
    private val standIn = ChatStandIn()

    @After
    fun tearDown()
    {
        standIn.stop()
    }

    /** The chat tab lists the member's conversations, the most recent first. */
    @Test
    fun chatTabListsTheConversations()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Chat")
        AppHarness.waitUntil(what = "the conversations") { "Ben Rowe" in AppHarness.laidOutTexts(activity) }

        val texts = AppHarness.laidOutTexts(activity)
        assertTrue(texts.toString(), texts.indexOf("Ben Rowe") < texts.indexOf("Garden gossip"))
    }

    /**
     * A tap on a conversation opens it with its messages; a message typed there and
     * sent shows in it, and the server holds it.
     */
    @Test
    fun sendingAMessageShowsItAndTheServerHoldsIt()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Chat")
        AppHarness.waitUntil(what = "the conversations") { "Ben Rowe" in AppHarness.laidOutTexts(activity) }
        AppHarness.click(activity, "Garden gossip")
        // The conversation takes the list's place and shows its latest message.
        AppHarness.waitUntil(what = "the messages") {
            AppHarness.laidOutTexts(activity).let { "Shall we plan next year's rotation in a thread?" in it && "Flower borders" !in it }
        }

        AppHarness.type(activity, 0, "Yes, a whole packet.")
        activity.findViewById<View>(R.id.commit_text_button).performClick()

        // The composer empties and the message shows in the conversation.
        val composer = activity.findViewById<EditText>(R.id.input_edit)
        AppHarness.waitUntil(what = "the sent message") { composer.text.isEmpty() && "Yes, a whole packet." in AppHarness.laidOutTexts(activity) }
        val ben = standIn.userToken("ben@example.test", "basil-7")
        val messages = standIn.call<JsonObject>("GET", "conversations/730/messages", ben, JsonObject::class.java).value!!
        assertTrue(messages.toString(), messages.toString().contains("Yes, a whole packet."))
    }

    /**
     * Cleo, whose chats are all archived, starts one from the chat tab's empty state: she
     * picks Ada in the member picker and sends the first message; the server holds the new chat.
     */
    @Test
    fun aChatIsStartedFromTheChatTab()
    {
        val cleo = standIn.userToken("cleo@example.test", "fern-3")
        standIn.call<JsonObject>("GET", "conversations", cleo, JsonObject::class.java).value!!["items"].asJsonArray
            .forEach { standIn.call<Any>("POST", "conversations/${it.asJsonObject["id"].asLong}/archive", cleo, null) }
        val activity = AppHarness.startSignedIn(standIn, "cleo@example.test", "fern-3")
        AppHarness.click(activity, "Chat")
        AppHarness.waitUntil(what = "the empty chat tab") { "Start a chat" in AppHarness.laidOutTexts(activity) }
        AppHarness.clickShown(activity, "Start a chat")
        // The picker, over the tab, lists the network's members; Cleo picks Ada and confirms.
        fun inPicker(text: String) = ArrayList<View>().also { AppHarness.windowRoots(activity).last().findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown && (it as TextView).text.toString() == text }
        AppHarness.waitUntil(what = "the member picker") { AppHarness.laidOutTexts(activity); inPicker("Ada Gardner") != null }
        var row: View? = inPicker("Ada Gardner")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        AppHarness.clickShown(activity, "Confirm")

        // The chat with Ada opens; the first message sent there starts it.
        fun composer() = AppHarness.windowRoots(activity).lastOrNull { it.findViewById<View>(R.id.input_edit)?.isShown == true }
        AppHarness.waitUntil(what = "the chat with Ada") { composer() != null }
        // A blank send sends nothing and leaves the chat to come as it was; the send button takes one tap in half a second.
        composer()!!.findViewById<EditText>(R.id.input_edit).setText("   ")
        composer()!!.findViewById<View>(R.id.commit_text_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        composer()!!.findViewById<EditText>(R.id.input_edit).setText("Fern spores for your tomatoes?")
        composer()!!.findViewById<View>(R.id.commit_text_button).performClick()
        // The server holds a chat of Cleo's with Ada alone, and the message in it.
        fun chats() = standIn.call<JsonObject>("GET", "conversations", cleo, JsonObject::class.java).value!!["items"].asJsonArray
        AppHarness.waitUntil(what = "the new chat on the server") { chats().size() > 0 }
        val chat = chats().single().asJsonObject
        assertTrue(chat.toString(), chat["members"].asJsonArray.map { it.asJsonObject["id"].asLong }.toSet() == setOf(100L, 102L))
        assertTrue(chat.toString(), chat["last_message"].toString().contains("Fern spores for your tomatoes?"))
    }

    /**
     * From its title's menu the member mutes a conversation; the
     * title marks it muted and the server holds it so.
     */
    @Test
    fun aConversationIsMutedFromItsMenu()
    {
        val activity = AppHarness.startSignedIn(standIn)
        AppHarness.click(activity, "Chat")
        AppHarness.waitUntil(what = "the conversations") { "Ben Rowe" in AppHarness.laidOutTexts(activity) }
        AppHarness.click(activity, "Garden gossip")
        AppHarness.waitUntil(what = "the messages") { "Flower borders" !in AppHarness.laidOutTexts(activity) }
        AppHarness.clickIcon(activity, R.drawable.vector_three_dots)
        AppHarness.waitUntil(what = "the menu") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) // Mute
        AppHarness.waitUntil(what = "the muted title") { "Garden gossip \uD83D\uDD15" in AppHarness.laidOutTexts(activity) }

        val ada = standIn.userToken("ada@example.test", "tomato-42")
        val chats = standIn.call<JsonObject>("GET", "conversations", ada, JsonObject::class.java).value!!["items"].asJsonArray
        assertTrue(chats.toString(), chats.single { it.asJsonObject["id"].asLong == 730L }.asJsonObject["is_muted"].asBoolean)
    }
}
