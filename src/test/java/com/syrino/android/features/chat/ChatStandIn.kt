package com.syrino.android.features.chat

import android.os.Looper
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.Config
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.CommandExecutor
import java.lang.reflect.Type
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Calls to the server stand-in for the chat tests, made through the app's request engine and waited
 * for on the main looper.
 */
class ChatStandIn
{
    class Outcome<T>
    {
        var value: T? = null
        var error: CommandError? = null
        var done = false
    }

    val server: StandInServer = StandInServer.start()

    init
    {
        System.setProperty(Config.SERVER_URL_PROPERTY, server.url)
        System.setProperty(com.syrino.android.app.realtime.Realtime.REALTIME_URL_PROPERTY, server.realtimeUrl)
    }

    fun stop()
    {
        // The app's realtime client ends before the stand-in that serves it, as it ends with the app's
        // process: left connected, it would go on reconnecting to the stopped stand-in in the background.
        com.syrino.android.app.realtime.Realtime.disconnect()
        server.stop()
        System.clearProperty(Config.SERVER_URL_PROPERTY)
        System.clearProperty(com.syrino.android.app.realtime.Realtime.REALTIME_URL_PROPERTY)
    }

    fun <T> call(method: String, path: String, token: String?, type: Type?, body: Any? = null, query: Map<String, Any?> = emptyMap()): Outcome<T>
    {
        val outcome = Outcome<T>()
        val request = CommandExecutor.request(method, CommandExecutor.url(path, query), token?.let { "Bearer $it" }, body)
        CommandExecutor.execute<T>(null, request, type,
                                   MNConsumer { outcome.value = it; outcome.done = true },
                                   MNConsumer { outcome.error = it; outcome.done = true })
        waitFor { outcome.done }
        return outcome
    }

    /** Signs the seed member with [email] in and gives their token. */
    fun userToken(email: String, password: String): String
    {
        // The app token is asked for with the app's basic authorization.
        val app = Outcome<JsonObject>()
        CommandExecutor.execute<JsonObject>(null, CommandExecutor.request("POST", CommandExecutor.url("app_tokens"), "Basic " + server.basicAuthToken),
                                            JsonObject::class.java, MNConsumer { app.value = it; app.done = true },
                                            MNConsumer { app.error = it; app.done = true })
        waitFor { app.done }
        val appToken = app.value!!["token"].asString
        return call<JsonObject>("POST", "sessions", appToken, JsonObject::class.java, mapOf("email" to email, "password" to password))
            .value!!["new_user_token"].asString
    }

    companion object
    {
        /** Runs the main looper until [condition] holds, for at most ten seconds. */
        fun waitFor(condition: () -> Boolean): Boolean
        {
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline)
            {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return condition()
        }
    }
}
