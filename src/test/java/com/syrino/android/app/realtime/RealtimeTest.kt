package com.syrino.android.app.realtime

import com.google.gson.JsonParser
import com.pusher.client.Pusher
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.util.HttpChannelAuthorizer
import com.syrino.android.app.managers.Config
import com.syrino.android.app.realtime.constants.PusherSubscriptionType
import com.syrino.android.data.json.body.ChatMessageBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.chat.ChatStandIn
import com.syrino.android.features.chat.ChatStandIn.Companion.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's realtime client against the realtime stand-in: channels are authorized by the server
 * stand-in, and what the server raises when a message is sent reaches the members' handlers.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeTest
{
    // The names given here decide which events the client routes to this recorder; parseAndProcess
    // only stores them and leaves the JSON unparsed.
    private class Recorder(private vararg val names: String) : RealtimeEvent()
    {
        /**
         * A copy-on-write list, because the client's threads add to it while the test thread reads
         * it.
         */
        val received = CopyOnWriteArrayList<Pair<String, String>>()

        override fun getEvents(): Array<String> = arrayOf(*names)

        override fun parseAndProcess(eventName: String, json: String)
        {
            received.add(eventName to json)
        }
    }

    private lateinit var standIn: ChatStandIn

    @Before
    fun start()
    {
        standIn = ChatStandIn()
        System.setProperty(Realtime.REALTIME_URL_PROPERTY, standIn.server.realtimeUrl)
    }

    @After
    fun stop()
    {
        System.clearProperty(Realtime.REALTIME_URL_PROPERTY)
        standIn.stop()
    }

    @Test
    fun aSentMessageReachesTheConversationAndTheOtherMembersUnreadCount()
    {
        val unread = Recorder("chat_unread_count")
        // A user event is heard on the member's own channel, which appears below as
        // Realtime.userChannel.
        Realtime.addUserEvent(unread)
        Realtime.connect("Bearer " + standIn.userToken("ada@example.test", "tomato-42"), 100L)
        val messages = Recorder("new_message")
        val conversation = RealtimeChannel("presence-conversation-700", PusherSubscriptionType.PRESENCE, listOf(messages))
        Realtime.subscribe(conversation)
        assertTrue(waitFor { conversation.isSubscribed && Realtime.userChannel?.isSubscribed == true })
        // Before Ben's message, only Ada (id 100) is present in conversation 700.
        assertTrue(waitFor { conversation.presentMemberIds == setOf("100") })

        val ben = standIn.userToken("ben@example.test", "basil-7")
        // Ben posts through the HTTP API, not through realtime; the server then raises new_message
        // on the conversation channel and chat_unread_count on Ada's channel.
        standIn.call<ChatMessageData>("POST", "conversations/700/messages", ben, ChatMessageData::class.java, ChatMessageBody("Here you go."))

        // Both recorders must get their event, and the single() calls below also fail if either
        // got more than one.
        assertTrue(waitFor { messages.received.isNotEmpty() && unread.received.isNotEmpty() })
        val message = JsonParser.parseString(messages.received.single().second).asJsonObject
        assertTrue(message["is_new_message"].asBoolean)
        assertEquals("Here you go.", message["message"].asJsonObject["text"].asString)
        val count = JsonParser.parseString(unread.received.single().second).asJsonObject
        assertEquals(700L, count["conversation_id"].asLong)
        assertEquals(2, count["unread_count"].asInt)
        assertEquals(4, count["network_unread_message_count"].asInt)
        // The client's timestamp has moved off zero by the time both events were handled.
        assertTrue(Realtime.timestamp > 0)
    }

    @Test
    fun typingGoesToTheOtherMembersOfTheConversation()
    {
        val adaToken = standIn.userToken("ada@example.test", "tomato-42")
        Realtime.connect("Bearer $adaToken", 100L)
        val adaChannel = RealtimeChannel("presence-conversation-700", PusherSubscriptionType.PRESENCE)
        Realtime.subscribe(adaChannel)

        // Ben's device: a second client of the same service.
        val authorizer = HttpChannelAuthorizer("${Config.getServerUrl()}pusher/auth")
        // Ben's client authorizes at the same server endpoint, using headers built by the app's
        // own helper from his Bearer token, and his options wrap the authorizer in
        // RealtimeAuthorizer just as the app's client does.
        authorizer.setHeaders(Realtime.getHeaders("Bearer " + standIn.userToken("ben@example.test", "basil-7")))
        val benClient = Pusher("YOUR_PUSHER_APP_KEY", Realtime.pusherOptions().setChannelAuthorizer(RealtimeAuthorizer(authorizer)))
        val heard = CopyOnWriteArrayList<String>()
        // Ben subscribes to the same presence channel and binds client-typing; his listener's
        // other callbacks do nothing.
        val benChannel = benClient.subscribePresence("presence-conversation-700", object : PresenceChannelEventListener
        {
            override fun onEvent(event: PusherEvent) { heard.add(event.data) }
            override fun onSubscriptionSucceeded(channelName: String) = Unit
            override fun onAuthenticationFailure(message: String?, e: Exception?) = Unit
            override fun onUsersInformationReceived(channelName: String, users: Set<User>) = Unit
            override fun userSubscribed(channelName: String, user: User) = Unit
            override fun userUnsubscribed(channelName: String, user: User?) = Unit
        }, "client-typing")
        benClient.connect()
        try
        {
            assertTrue(waitFor { adaChannel.isSubscribed && benChannel.isSubscribed })
            // Ada waits until both members are present before triggering, because a client event
            // reaches only members already subscribed.
            assertTrue(waitFor { adaChannel.presentMemberIds == setOf("100", "101") })
            // Ada's typing event carries her id and name, and the check below looks for her name
            // in the data Ben heard.
            assertTrue(adaChannel.trigger("client-typing", "{\"user\":{\"id\":100,\"name\":\"Ada Gardner\"},\"typing\":true}"))
            assertTrue(waitFor { heard.isNotEmpty() })
            assertTrue(heard.single().contains("Ada Gardner"))
        }
        finally
        {
            // Disconnecting in finally closes Ben's second connection even when an assertion
            // fails.
            benClient.disconnect()
        }
    }

    @Test
    fun aMemberCannotListenOnAnotherMembersChannel()
    {
        Realtime.connect("Bearer " + standIn.userToken("ada@example.test", "tomato-42"), 100L)
        // Ada asks for Ben's private user channel (member 101), which the server should refuse to
        // authorize for her.
        val foreign = RealtimeChannel("private-user-101", PusherSubscriptionType.PRIVATE)
        Realtime.subscribe(foreign)
        assertTrue(waitFor { Realtime.userChannel?.isSubscribed == true })
        Thread.sleep(300)
        assertFalse(foreign.isSubscribed)
        assertFalse("private-user-101" in standIn.server.realtime.subscribedChannels)
        assertTrue("private-user-100" in standIn.server.realtime.subscribedChannels)
    }
}
