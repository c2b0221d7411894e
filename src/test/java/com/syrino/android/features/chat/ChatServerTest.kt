package com.syrino.android.features.chat

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.body.ChatMessageBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.chat.ConversationStarterData
import java.lang.reflect.Type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat endpoints of the server stand-in as the app's network layer reads them: the
 * conversation list, its pages and search, message pages and kinds, sending, threads, unread
 * counts and conversation starters.
 */
@RunWith(RobolectricTestRunner::class)
class ChatServerTest
{
    private lateinit var standIn: ChatStandIn
    private lateinit var ada: String

    private val conversationList: Type = object : TypeToken<ListData<ConversationData>>() {}.type
    private val messageList: Type = object : TypeToken<ListData<ChatMessageData>>() {}.type

    @Before
    fun start()
    {
        standIn = ChatStandIn()
        ada = standIn.userToken("ada@example.test", "tomato-42")
    }

    @After
    fun stop()
    {
        standIn.stop()
    }

    private fun conversations(token: String, page: Int, search: String? = null, filters: List<String> = listOf("threads")) =
        standIn.call<ListData<ConversationData>>("GET", "conversations", token, conversationList,
                                                 query = mapOf("page" to page, "per_page" to 20, "search" to search, "filter" to filters)).value!!

    @Test
    fun theListPagesAndSearchFilters()
    {
        val first = conversations(ada, 1)
        assertEquals(20, first.items.size)
        assertEquals(27, first.totalCount)
        assertEquals(700L, first.items[0].id)
        assertEquals(1, first.items[0].unreadCount)
        assertEquals(listOf("Ben"), first.items[0].users.filter { it.id != 100L }.map { it.firstName })
        val second = conversations(ada, 2)
        assertEquals(7, second.items.size)
        assertTrue((first.items + second.items).map { it.id }.toSet().size == 27)

        val cleo = conversations(ada, 1, "cleo")
        assertEquals(listOf("Onion sets", "Pumpkin patch", "Seed swap crew", "Worm farm"), cleo.items.map { it.title }.sorted())
        assertEquals(26, conversations(ada, 1, filters = emptyList()).totalCount)
    }

    @Test
    fun messagesPageBackwardsAndSayTheirKind()
    {
        val latest = standIn.call<ListData<ChatMessageData>>("GET", "conversations/730/messages", ada, messageList, query = mapOf("per_page" to 20)).value!!
        assertEquals(20, latest.items.size)
        assertEquals(latest.items.map { it.id }.sorted(), latest.items.map { it.id })
        assertEquals("Shall we plan next year's rotation in a thread?", latest.items.last().text)
        assertEquals(731L, latest.items.last().threadConversationId)
        assertEquals(1, latest.items.last().replyCount)
        assertEquals(listOf("emoji", "link", "file", "image", "text"), latest.items.takeLast(5).map { it.messageType })

        val older = standIn.call<ListData<ChatMessageData>>("GET", "conversations/730/messages", ada, messageList,
                                                            query = mapOf("per_page" to 20, "before_id" to latest.items.first().id)).value!!
        assertEquals(15, older.items.size)
        assertEquals("Garden note 1: watered the beds", older.items.first().text)
    }

    @Test
    fun aSentMessageIsHeldAndUnreadForTheOthersUntilRead()
    {
        val ben = standIn.userToken("ben@example.test", "basil-7")
        val sent = standIn.call<ChatMessageData>("POST", "conversations/700/messages", ada, ChatMessageData::class.java, ChatMessageBody("Yes, take some.")).value!!
        assertEquals("Yes, take some.", sent.htmlText)

        val held = standIn.call<ListData<ChatMessageData>>("GET", "conversations/700/messages", ben, messageList).value!!
        assertEquals(listOf("Do you have spare basil seeds?", "Yes, take some."), held.items.map { it.text })
        assertEquals(1, conversations(ben, 1).items.first { it.id == 700L }.unreadCount)
        assertEquals(0, conversations(ada, 1).items.first { it.id == 700L }.unreadCount)

        standIn.call<Unit>("POST", "conversations/700/read", ben, null)
        assertEquals(0, conversations(ben, 1).items.first { it.id == 700L }.unreadCount)
    }

    @Test
    fun aFirstReplyStartsAThread()
    {
        val thread = standIn.call<ConversationData>("POST", "conversations", ada, ConversationData::class.java,
                                                    ChatMessageBody("Morning is best.", replyToId = 6500L)).value!!
        assertEquals("thread", thread.conversationType)
        assertEquals(730L, thread.rootConversationId)
        assertEquals(6500L, thread.messageId)
        assertEquals("Garden note 1: watered the beds", thread.rootMessage.text)
        assertEquals(listOf("Morning is best."), thread.messages.map { it.text })

        val root = standIn.call<ChatMessageData>("GET", "conversations/730/messages/6500", ada, ChatMessageData::class.java).value!!
        assertEquals(thread.id, root.threadConversationId)
        assertEquals(1, root.replyCount)
    }

    @Test
    fun startersComeFromTheMembersProfile()
    {
        val first = standIn.call<ConversationStarterData>("GET", "members/102/conversation_starter", ada, ConversationStarterData::class.java).value!!
        val second = standIn.call<ConversationStarterData>("GET", "members/102/conversation_starter", ada, ConversationStarterData::class.java).value!!
        assertTrue(first.text, first.text.contains("Ferns and moss."))
        assertTrue(second.text, second.text.contains("Oslo"))
        val unknown = standIn.call<JsonObject>("GET", "members/999/conversation_starter", ada, JsonObject::class.java)
        assertEquals(404, unknown.error!!.status)
    }
}
