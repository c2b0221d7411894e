package com.syrino.android.data.repositories

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.UserData
import com.syrino.android.data.result.SimpleResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The signed-in member's data as the server last gave it, kept per network and session, so that
 * asking again without [forceRefresh] needs no request.
 */
object UserRepository
{
    private data class Key(val networkId: Long, val userToken: String)

    private var cached: Pair<Key, UserData>? = null

    /**
     * The member of the session [userToken] in the network [networkId]: the kept data unless
     * [forceRefresh] or there is none for them yet, otherwise the server's answer.
     */
    suspend fun getUser(networkId: Long, userToken: String, forceRefresh: Boolean): SimpleResult<UserData, CommandError>
    {
        val key = Key(networkId, userToken)
        if (!forceRefresh)
        {
            cached?.takeIf { it.first == key }?.let { return SimpleResult.success(it.second) }
        }
        return suspendCancellableCoroutine { continuation ->
            NetworkPresenter.getUser(null, { data ->
                cached = key to data
                continuation.resume(SimpleResult.success(data))
            }, { error -> continuation.resume(SimpleResult.failure(error)) })
        }
    }
}
