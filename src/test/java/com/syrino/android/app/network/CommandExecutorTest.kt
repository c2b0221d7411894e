/*
 * Runs CommandExecutor requests against a StandInServer, whose URL is handed over through a system
 * property that is set before each test and cleared after it. The run helper starts a request with
 * a success consumer and an error consumer. It then sleeps and idles the main looper until either
 * consumer fires or ten seconds pass, so that callbacks posted to the looper can run. Tokens come
 * in two steps: a Basic-authenticated app token, then a sign-in with that token, which returns the
 * member's token. The tests check how statuses 402, 404, 401 and 503 and a stopped server map onto
 * CommandError fields, and that no answer reaches a handler whose view is unavailable.
 */
package com.syrino.android.app.network

import android.content.Context
import android.os.Looper
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.Config
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.json.MemberData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.lang.reflect.Type
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The network layer's request engine against the server stand-in: the answers that become
 * [CommandError]s, and answers dropped once their view is gone.
 */
@RunWith(RobolectricTestRunner::class)
class CommandExecutorTest
{
    private lateinit var server: StandInServer

    // Holds one request's result; either consumer sets done, so the wait loop stops on success and
    // on failure alike.
    private class Outcome<T>
    {
        var value: T? = null
        var error: CommandError? = null
        var done = false
    }

    // A SubscriptionHandler whose view availability the test can switch off and on again between
    // requests.
    private class Handler(var available: Boolean = true) : SubscriptionHandler
    {
        override fun getViewContext(): Context = RuntimeEnvironment.getApplication()
        override fun isViewAvailable(): Boolean = available
    }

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

    // On timeout the outcome comes back with done false and with both value and error null, so
    // callers then fail on their !! rather than hang.
    private fun <T> run(request: Request, type: Type?, handler: SubscriptionHandler? = null): Outcome<T>
    {
        val outcome = Outcome<T>()
        CommandExecutor.execute<T>(handler, request, type,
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

    // CommandExecutor.url encodes the query map into the URL, and a token, when one is given, is
    // sent as a Bearer authorization.
    private fun request(method: String, path: String, token: String?, body: Any? = null, query: Map<String, Any?> = emptyMap()) =
        CommandExecutor.request(method, CommandExecutor.url(path, query), token?.let { "Bearer $it" }, body)

    // Posts to app_tokens with Basic credentials from the server and returns its "token" field;
    // each sign-in fetches a fresh app token.
    private fun appToken(): String
    {
        val answer = run<JsonObject>(CommandExecutor.request("POST", CommandExecutor.url("app_tokens"), "Basic " + server.basicAuthToken),
                                     JsonObject::class.java)
        return answer.value!!["token"].asString
    }

    private fun signIn(email: String, password: String): Outcome<JsonObject> =
        run(request("POST", "sessions", appToken(), mapOf("email" to email, "password" to password)), JsonObject::class.java)

    private fun userToken(email: String = "ben@example.test", password: String = "basil-7"): String =
        signIn(email, password).value!!["new_user_token"].asString

    @Test
    fun aPaymentRequiredErrorNamesItsSpace()
    {
        // The 402 answer for post 1002 carries the id of the space that needs a plan, 11, and that
        // space is not the current network.
        val error = run<JsonObject>(request("GET", "posts/1002", userToken()), JsonObject::class.java).error!!
        assertTrue(error.isStatus(402))
        assertTrue(error.hasOriginatingSpaceId())
        assertEquals(11L, error.originatingSpaceId)
        assertFalse(error.isOriginatingSpaceCurrentNetwork)
    }

    @Test
    fun errorStatusesBecomeCommandErrors()
    {
        val missing = run<MemberData>(request("GET", "members/999", userToken()), MemberData::class.java).error!!
        assertEquals(404, missing.status)
        assertEquals("This member does not exist", missing.message)

        val signedOut = run<MemberData>(request("GET", "members/100", "not-a-token"), MemberData::class.java).error!!
        assertEquals(401, signedOut.status)

        // With maintenance on, a request with any token gets 503, which maps to the generic server
        // error code.
        server.maintenance = true
        val maintenance = run<MemberData>(request("GET", "members/100", "any"), MemberData::class.java).error!!
        assertEquals(503, maintenance.status)
        assertTrue(maintenance.isCode(ErrorCode.GENERIC_SERVER_ERROR))

        // With the server stopped, no HTTP status arrives, so status stays 0 and the code is a
        // connection failure; a new server is started so that stopServer has one to stop.
        server.stop()
        val offline = run<MemberData>(request("GET", "members/100", "any"), MemberData::class.java).error!!
        assertEquals(0, offline.status)
        assertTrue(offline.isCode(ErrorCode.CONNECTION_FAILURE))
        server = StandInServer.start()
    }

    @Test
    fun answersAreDroppedOnceTheViewIsGone()
    {
        val handler = Handler(available = false)
        val outcome = Outcome<MemberData>()
        CommandExecutor.execute<MemberData>(handler, request("GET", "members/100", userToken()), MemberData::class.java,
                                            MNConsumer { outcome.value = it }, MNConsumer { outcome.error = it })
        // Fifty rounds of 10 ms give the answer about half a second to arrive; with the view
        // unavailable, neither consumer may run.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(outcome.value)
        assertNull(outcome.error)

        // The same handler, once available again, lets the next answer through to its consumer.
        handler.available = true
        assertEquals("Ada", run<MemberData>(request("GET", "members/100", userToken()), MemberData::class.java, handler).value!!.firstName)
    }
}
