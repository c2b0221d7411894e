package com.syrino.android.app.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.callbacks.handlers.MaintenanceModeInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.Config
import com.syrino.android.app.utils.AuthUtil
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

/**
 * Sends the app's requests to its server ([Config.getServerUrl]) with OkHttp, reads the JSON
 * answers with Gson and hands the results to the main thread.
 */
object CommandExecutor
{
    private const val PREFERENCES = "network_debug"
    private const val PREF_MAINTENANCE_MODE = "maintenance_mode"

    private val JSON = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** The boot requests (app token, configuration) as observables. */
    @JvmStatic
    val commandService: CommandService = CommandService()

    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(MaintenanceModeInterceptor())
            .build()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun preferences() = MBApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Debug builds can pretend the server is in maintenance: every answer then comes back as 503.
     */
    @JvmStatic
    fun isMaintenanceModeEnabled(): Boolean = preferences().getBoolean(PREF_MAINTENANCE_MODE, false)

    @JvmStatic
    fun setMaintenanceModeEnabled(enabled: Boolean)
    {
        preferences().edit().putBoolean(PREF_MAINTENANCE_MODE, enabled).apply()
    }

    /**
     * The URL of [path] (relative to the server's base URL) with the given query parameters; null
     * values are left out.
     */
    fun url(path: String, query: Map<String, Any?> = emptyMap()): HttpUrl
    {
        val builder = (Config.getServerUrl() + path.removePrefix("/")).toHttpUrl().newBuilder()
        query.forEach { (name, value) ->
            when (value)
            {
                null          -> Unit
                is Collection<*> -> value.forEach { builder.addQueryParameter("$name[]", it.toString()) }
                is LongArray  -> value.forEach { builder.addQueryParameter("$name[]", it.toString()) }
                else          -> builder.addQueryParameter(name, value.toString())
            }
        }
        return builder.build()
    }

    fun jsonBody(body: Any?): RequestBody = (if (body == null) "{}" else gson.toJson(body)).toRequestBody(JSON)

    /**
     * Builds a request: [method] on [url] with the [authorization] header and, for methods that
     * carry one, a JSON [body].
     */
    fun request(method: String, url: HttpUrl, authorization: String?, body: Any? = null): Request
    {
        val builder = Request.Builder().url(url).header("Accept", "application/json")
        if (!authorization.isNullOrEmpty())
        {
            builder.header("Authorization", authorization)
        }
        val requestBody = when (method)
        {
            "GET", "HEAD" -> null
            else          -> if (body is RequestBody) body else jsonBody(body)
        }
        return builder.method(method, requestBody).build()
    }

    /**
     * Sends [request] and reads its answer as [type] (null for an answer whose body is not read).
     * The result goes to [onSuccess] and a failure, as a [CommandError], to [onError], both on the
     * main thread and only while the [handler]'s view is still there; without a handler they are
     * always delivered. An error the app can resolve is resolved first ([resolve]; see [fail]).
     */
    fun <T> execute(
        handler: SubscriptionHandler?,
        request: Request,
        type: Type?,
        onSuccess: MNConsumer<in T>?,
        onError: MNConsumer<in CommandError>?,
        resolve: Boolean = true
    ): Command
    {
        Timber.d("%s %s", request.method, request.url)
        val call = client.newCall(request)
        val command = Command(call)
        // A request of the moment an error's resolution began is left to that resolution (see [fail]).
        val sentInNormalState = App.isNormalState
        call.enqueue(object : Callback
        {
            override fun onFailure(call: Call, e: IOException)
            {
                if (call.isCanceled()) return
                Timber.w(e, "Request failed: %s %s", request.method, request.url)
                deliver(handler, call) { onError?.accept(CommandError(e)) }
            }

            override fun onResponse(call: Call, response: Response)
            {
                val result: Result<T> = runCatching { read<T>(response, type) }
                deliver(handler, call) {
                    result.fold({ onSuccess?.accept(it) }, {
                        val error = it as? CommandError ?: CommandError(it as Exception)
                        if (resolve) fail(handler, request, type, onSuccess, onError, error, sentInNormalState) else onError?.accept(error)
                    })
                }
            }
        })
        return command
    }

    /**
     * Hands the [error] of a screen's request ([handler]) in the running app to the app's resolution
     * first: a refused member's session (401) shows the signed-out dialog and reboots, a payment
     * that a space asks for (402) is offered, a server in maintenance (503) shows its message. A
     * resolved request is sent again, once; one that is not gets its [onError]. One sent while the app
     * ran normally that fails once such a resolution has begun gets nothing: the resolution takes it.
     */
    private fun <T> fail(handler: SubscriptionHandler?, request: Request, type: Type?, onSuccess: MNConsumer<in T>?,
                         onError: MNConsumer<in CommandError>?, error: CommandError, sentInNormalState: Boolean)
    {
        val again = MNAction { execute(handler, request, type, onSuccess, onError, false) }
        val failed = MNConsumer<CommandError> { onError?.accept(it) }
        when
        {
            sentInNormalState && App.isErrorState -> Timber.d("Left to the resolution under way: %s", request.url)
            handler == null || !App.isNormalState -> onError?.accept(error)
            error.isStatus(401) && AppSession.isLoggedIn() && request.header("Authorization") == AuthUtil.getUserAuth() ->
                App.beginSessionExpired(handler, error, again, failed)
            error.isStatus(402) && error.hasOriginatingSpaceId() -> App.beginPaymentResolution(handler, error, again, failed)
            error.isStatus(503) -> App.beginMaintenance(handler)
            else -> onError?.accept(error)
        }
    }

    /**
     * Sends [request] on the calling thread and returns its answer read as [type]; a failure is
     * thrown as a [CommandError].
     */
    fun <T> executeBlocking(request: Request, type: Type?): T
    {
        val response = try
        {
            client.newCall(request).execute()
        }
        catch (e: IOException)
        {
            throw CommandError(e)
        }
        return read(response, type)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(response: Response, type: Type?): T
    {
        response.use {
            val text = it.body?.string().orEmpty()
            if (!it.isSuccessful)
            {
                throw errorFrom(it.code, text)
            }
            if (type == null || type == Unit::class.java)
            {
                return Unit as T
            }
            if (type == String::class.java && !text.trimStart().startsWith("\""))
            {
                return text as T
            }
            return try
            {
                gson.fromJson<T>(text, type) ?: throw CommandError(it.code, CommandError.defaultMessage(ErrorCode.GENERIC_SERVER_ERROR), ErrorCode.GENERIC_SERVER_ERROR)
            }
            catch (e: RuntimeException)
            {
                if (e is CommandError) throw e
                Timber.e(e, "Unreadable answer from %s", it.request.url)
                throw CommandError(it.code, CommandError.defaultMessage(ErrorCode.GENERIC_SERVER_ERROR), ErrorCode.GENERIC_SERVER_ERROR, cause = e)
            }
        }
    }

    /**
     * The error an unsuccessful answer stands for. The server describes it in an `error` object:
     * `message`, `code`, and for a payment required by a space, `space_id` and `space_type`.
     */
    internal fun errorFrom(status: Int, body: String): CommandError
    {
        val error: JsonObject? = try
        {
            JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject?.get("error")?.takeIf { it.isJsonObject }?.asJsonObject
        }
        catch (e: RuntimeException)
        {
            null
        }
        fun string(name: String): String? = error?.get(name)?.takeUnless { it.isJsonNull }?.asString
        val code = ErrorCode.fromKey(string("code")).takeUnless { it == ErrorCode.NONE }
            ?: if (status >= 500) ErrorCode.GENERIC_SERVER_ERROR else ErrorCode.NONE
        val message = string("message")?.takeIf { it.isNotBlank() } ?: CommandError.defaultMessage(code)
        val spaceId = string("space_id")?.toLongOrNull() ?: CommandError.NO_SPACE
        return CommandError(status, message, code, spaceId, string("space_type"))
    }

    private fun deliver(handler: SubscriptionHandler?, call: Call, block: () -> Unit)
    {
        mainHandler.post {
            if (call.isCanceled()) return@post
            if (handler != null && !handler.isViewAvailable())
            {
                Timber.d("Dropping the answer of %s: its view is gone", call.request().url)
                return@post
            }
            block()
        }
    }
}
