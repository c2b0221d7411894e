package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.network.CommandError

/**
 * How handling a deep link ended.
 */
class DeepLinkResult private constructor(val status: Status, private val error: CommandError?)
{
    enum class Status
    {
        /** The link was followed. */
        SUCCESS,
        /** Another link was being handled, so this one was dropped. */
        BUSY,
        /** The app was not ready; the link is kept for later. */
        DEFERRED,
        /** The server could not resolve the link, or its destination failed to open. */
        ENDPOINT_ERROR
    }

    val isSuccess: Boolean
        get() = status == Status.SUCCESS

    /**
     * What went wrong; a deep link failure when nothing more precise is known.
     */
    val originalError: CommandError
        get() = error ?: CommandError.deepLinkFailure()

    override fun toString(): String = "DeepLinkResult($status${error?.let { ", $it" } ?: ""})"

    companion object
    {
        @JvmStatic
        fun success(): DeepLinkResult = DeepLinkResult(Status.SUCCESS, null)

        @JvmStatic
        fun busy(): DeepLinkResult = DeepLinkResult(Status.BUSY, null)

        @JvmStatic
        fun deferred(): DeepLinkResult = DeepLinkResult(Status.DEFERRED, null)

        @JvmStatic
        fun endpointError(error: CommandError): DeepLinkResult = DeepLinkResult(Status.ENDPOINT_ERROR, error)
    }
}
