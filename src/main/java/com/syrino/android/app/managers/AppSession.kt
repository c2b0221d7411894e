package com.syrino.android.app.managers

import android.content.Context
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The member's session: the user token of each network (kept in the app's preferences), the
 * current network and user, and the session state the boot flow branches on.
 */
object AppSession
{
    /** No session: nobody has signed in. */
    const val STATE_NONE = 0
    /** A user token is kept for the network and can be restored. */
    const val STATE_RESTORABLE = 1
    /** The server refused the app itself. */
    const val STATE_APP_REJECTED = 2
    /** The network the app is built for is gone. */
    const val STATE_NETWORK_GONE = 10
    /** The kept token no longer opens a session. */
    const val STATE_EXPIRED = 11
    /** The session is restored and can be resumed. */
    const val STATE_ACTIVE = 100

    private const val PREFERENCES = "app_session"
    private const val PREF_TOKEN_PREFIX = "user_token_"

    @JvmStatic
    var currentState: Int = STATE_NONE
        private set

    private var networkId: Long = -1L

    private var intermediateNetwork: Network? = null

    lateinit var currentNetwork: Network

    lateinit var currentUser: User

    private fun preferences() = MBApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @JvmStatic
    fun getCurrentState(): Int = currentState

    @JvmStatic
    fun changeState(state: Int)
    {
        Timber.d("Session State Change: $currentState -> $state")
        currentState = state
    }

    @JvmStatic
    fun setSessionState(state: Int) = changeState(state)

    // region Tokens

    @JvmStatic
    fun hasUserToken(): Boolean = hasUserToken(networkId)

    @JvmStatic
    fun hasUserToken(networkId: Long): Boolean = getUserToken(networkId).isNotBlank()

    @JvmStatic
    fun getUserToken(networkId: Long): String = preferences().getString(PREF_TOKEN_PREFIX + networkId, "").orEmpty()

    @JvmStatic
    val userToken: String
        get() = getUserToken(networkId)

    @JvmStatic
    fun storeUserToken(token: String)
    {
        preferences().edit().putString(PREF_TOKEN_PREFIX + networkId, token).apply()
    }

    // endregion

    /**
     * Starts the session of [primaryNetworkId]: restorable when a token is kept for it.
     */
    @JvmStatic
    fun initialize(primaryNetworkId: Long)
    {
        networkId = primaryNetworkId
        changeState(if (hasUserToken()) STATE_RESTORABLE else STATE_NONE)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = currentState == STATE_ACTIVE && hasUserToken()

    @JvmStatic
    fun hasIntermediateNetwork(): Boolean = intermediateNetwork != null

    /**
     * Restores the kept session: loads the network and the user with the kept token. A refused
     * token expires the session and a missing network marks it gone; [onComplete] gets whether the
     * session is active.
     */
    @JvmStatic
    fun restore(handler: SubscriptionHandler?, onComplete: MNConsumer<Boolean>)
    {
        NetworkPresenter.getNetwork(handler, networkId, true, { networkData ->
            currentNetwork = Network.from(networkData)
            NetworkPresenter.getUser(handler, { userData ->
                currentUser = User.from(userData)
                changeState(STATE_ACTIVE)
                MNCallback.safeInvoke(onComplete, true)
            }, { error -> onRestoreFailed(error, onComplete) })
        }, { error -> onRestoreFailed(error, onComplete) })
    }

    private fun onRestoreFailed(error: CommandError, onComplete: MNConsumer<Boolean>)
    {
        Timber.w("Session Restore Failed: %s", error)
        changeState(when
        {
            error.isStatus(401) -> STATE_EXPIRED
            error.isStatus(404) -> STATE_NETWORK_GONE
            else                -> currentState
        })
        MNCallback.safeInvoke(onComplete, false)
    }

    /**
     * Drops the current network's session after it expired: its token is forgotten.
     */
    @JvmStatic
    fun demoteCurrentNetwork()
    {
        preferences().edit().remove(PREF_TOKEN_PREFIX + networkId).apply()
        changeState(STATE_NONE)
    }

    /**
     * Signs the member out: the server ends the session (when [notifyServer]) and the token is
     * forgotten either way.
     */
    @JvmStatic
    fun terminateSession(handler: SubscriptionHandler?, notifyServer: Boolean, onComplete: MNConsumer<Boolean>)
    {
        if (!notifyServer)
        {
            demoteCurrentNetwork()
            MNCallback.safeInvoke(onComplete, true)
            return
        }
        NetworkPresenter.signOut(handler, {
            demoteCurrentNetwork()
            MNCallback.safeInvoke(onComplete, true)
        }, { error ->
            Timber.w("Sign Out Failed: %s", error)
            demoteCurrentNetwork()
            MNCallback.safeInvoke(onComplete, false)
        })
    }

    /**
     * Removes the member from the network, then ends the session.
     */
    @JvmStatic
    fun terminateAccount(handler: SubscriptionHandler?, onComplete: MNConsumer<Boolean>)
    {
        NetworkPresenter.leaveNetwork(handler, networkId, { terminateSession(handler, false, onComplete) },
                                      { MNCallback.safeInvoke(onComplete, false) })
    }
}
