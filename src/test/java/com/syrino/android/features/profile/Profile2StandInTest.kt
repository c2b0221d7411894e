package com.syrino.android.features.profile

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Round trips of the search, people and profile endpoints of the server stand-in: search in a
 * space, places to pick, segments of the people explorer, what two members have in common, and the
 * about me writer.
 */
@RunWith(RobolectricTestRunner::class)
class Profile2StandInTest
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

    private fun request(method: String, path: String, token: String?, body: Any? = null, query: Map<String, Any?> = emptyMap()) =
        CommandExecutor.request(method, CommandExecutor.url(path, query), token?.let { "Bearer $it" }, body)

    private fun json(method: String, path: String, token: String?, body: Any? = null, query: Map<String, Any?> = emptyMap()) =
        run<JsonObject>(request(method, path, token, body, query), JsonObject::class.java)

    private fun list(path: String, token: String?, query: Map<String, Any?> = emptyMap()) =
        run<ListData<JsonObject>>(request("GET", path, token, null, query), LIST)

    private fun appToken(): String =
        run<JsonObject>(CommandExecutor.request("POST", CommandExecutor.url("app_tokens"), "Basic " + server.basicAuthToken),
                        JsonObject::class.java).value!!["token"].asString

    private fun userToken(email: String = "ben@example.test", password: String = "basil-7"): String =
        json("POST", "sessions", appToken(), mapOf("email" to email, "password" to password)).value!!["new_user_token"].asString

    @Test
    fun searchFindsMembersAndPostsOfTheSpace()
    {
        val ben = userToken()
        val byName = list("spaces/1/search", ben, mapOf("q" to "ada")).value!!.items
        assertEquals(listOf("user"), byName.map { it["type"].asString })
        assertEquals(100L, byName.single()["user"].asJsonObject["id"].asLong)

        // A post of a paid space Ben is not in is not found from the network.
        val lesson = list("spaces/1/search", ben, mapOf("q" to "lesson")).value!!.items
        assertTrue(lesson.isEmpty())

        val water = list("spaces/10/search", ben, mapOf("q" to "water")).value!!.items
        assertEquals(listOf(1000L), water.map { it["post"].asJsonObject["id"].asLong })

        val blank = list("spaces/1/search", ben, mapOf("q" to " ")).error!!
        assertEquals(422, blank.status)
    }

    @Test
    fun placesSegmentsAndWhatMembersHaveInCommon()
    {
        val ben = userToken()
        val places = list("locations", ben, mapOf("search" to "ly")).value!!.items
        assertEquals(listOf("Lyon"), places.map { it["location"].asString })

        // Ada and Ben both live in Lyon: they make one segment of the vegetables space.
        val segments = list("spaces/10/generated_segments", ben).value!!.items
        assertEquals(listOf("Lyon"), segments.map { it["segment"].asJsonObject["title"].asString })
        assertEquals(setOf(100L, 101L), segments.single()["members"].asJsonArray.map { it.asJsonObject["id"].asLong }.toSet())

        val withAda = json("GET", "members/100/similarities", ben).value!!["text"].asString
        assertTrue(withAda, withAda.contains("Vegetables") && withAda.contains("Lyon"))
        val withCleo = json("GET", "members/102/similarities", ben).value!!["text"].asString
        assertEquals("", withCleo)
    }

    @Test
    fun aboutMeIsWrittenFromTheAnswers()
    {
        val ben = userToken()
        val questions = json("GET", "about_me/questions", ben).value!!["questions"].asJsonArray
        val keys = questions.map { it.asJsonObject["key"].asString }
        assertTrue(keys.contains("passion"))

        val written = json("POST", "about_me/generate", ben, mapOf("answers" to mapOf("passion" to "basil"))).value!!
        assertEquals("Hi, I'm Ben. I am passionate about basil.", written["text"].asString)
        assertTrue(written["interaction_id"].asLong > 0)

        val none = json("POST", "about_me/generate", ben, mapOf("answers" to emptyMap<String, String>())).error!!
        assertEquals(422, none.status)
    }
}
