package com.syrino.android.app.network

import okhttp3.Call

/**
 * A request sent to the server, as handed back to its caller: it can be cancelled while it runs,
 * after which none of its callbacks are delivered.
 */
class Command internal constructor(private val call: Call)
{
    val isCanceled: Boolean
        get() = call.isCanceled()

    fun cancel()
    {
        call.cancel()
    }
}
