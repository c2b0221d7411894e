package com.syrino.android.features.chat

import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The chat jobs, from the program's start with a signed-in member: the conversations list, a
 * conversation's messages, and sending a message.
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

    /** Job 22: the chat tab lists the member's conversations, the most recent first. */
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
     * Jobs 23 and 24: a tap on a conversation opens it with its messages; a message typed there and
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
}
