package com.syrino.android.features.events

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.Config
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.CommandExecutor
import com.syrino.android.data.json.ListData
import java.lang.reflect.Type
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The server stand-in's list of who answered an occurrence of an event, which the RSVP tabs of an
 * event read: by answer and by occurrence.
 */
@RunWith(RobolectricTestRunner::class)
class EventRsvpStandInTest
{
    private lateinit var server: StandInServer

    private class Outcome<T>
    {
        var value: T? = null
        var error: CommandError? = null
        var done = false
    }

    private val LIST: Type = object : TypeToken<ListData<JsonObject>>() {}.type

    @Before
    fun startServer()
    {
        server = StandInServer.start()
        System.setProperty(Config.SERVER_URL_PROPERTY, server.url)
    }

    @After
    fun stopServer()
    {
        server.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
    }

    private fun <T> run(request: Request, type: Type?): Outcome<T>
    {
        val outcome = Outcome<T>()
        CommandExecutor.execute<T>(null, request, type,
                                   MNConsumer { outcome.value = it; outcome.done = true },
                                   MNConsumer { outcome.error = it; outcome.done = true })
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    private fun userToken(email: String, password: String): String
    {
        val app = run<JsonObject>(CommandExecutor.request("POST", CommandExecutor.url("app_tokens"), "Basic " + server.basicAuthToken),
                                  JsonObject::class.java).value!!["token"].asString
        return run<JsonObject>(CommandExecutor.request("POST", CommandExecutor.url("sessions"), "Bearer $app",
                                                       mapOf("email" to email, "password" to password)),
                               JsonObject::class.java).value!!["new_user_token"].asString
    }

    private fun rsvps(token: String, query: Map<String, Any?>) =
        run<ListData<JsonObject>>(CommandExecutor.request("GET", CommandExecutor.url("events/300/rsvps", query), "Bearer $token"), LIST)

    @Test
    fun membersAreListedByAnswerAndOccurrence()
    {
        val ada = userToken("ada@example.test", "tomato-42")

        // Without an occurrence the next one counts: Ada and Ben said yes to it.
        assertEquals(listOf(100L, 101L), rsvps(ada, mapOf("response" to "yes")).value!!.items.map { it["id"].asLong })
        // The first occurrence in time had only Ada; Ben, who is in the space, has not answered it.
        assertEquals(listOf(100L), rsvps(ada, mapOf("response" to "yes", "instance" to 0)).value!!.items.map { it["id"].asLong })
        // Who has not answered it: the other members of the event's space.
        assertEquals(listOf(101L, 102L), rsvps(ada, mapOf("response" to "none", "instance" to 0)).value!!.items.map { it["id"].asLong })
        assertEquals(emptyList<Long>(), rsvps(ada, mapOf("response" to "maybe")).value!!.items.map { it["id"].asLong })

        assertEquals(404, rsvps(ada, mapOf("response" to "yes", "instance" to 9)).error!!.status)
        assertEquals(422, rsvps(ada, mapOf("response" to "perhaps")).error!!.status)
    }
}
