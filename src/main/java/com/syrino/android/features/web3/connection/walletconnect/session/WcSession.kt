package com.syrino.android.features.web3.connection.walletconnect.session

import org.walletconnect.Session
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's WalletConnect session with a wallet app: which wallet app answered ([peerId],
 * [peerMeta]), the accounts it shares and its chain. The session's callbacks hear when it is
 * approved, closed or failed.
 */
class WcSession : Session {

    /** What a wallet app said when it answered the session request. */
    class SessionParams(val approved: Boolean, val chainId: Long?, val accounts: List<String>?, val peerData: Session.PeerData?)

    var peerId: String? = null
    var peerMeta: Session.PeerMeta? = null
    var accounts: List<String>? = null
    var chainId: Long? = null

    val sessionCallbacks: MutableSet<Session.Callback> = CopyOnWriteArraySet()

    fun addCallback(callback: Session.Callback) {
        sessionCallbacks.add(callback)
    }

    fun removeCallback(callback: Session.Callback) {
        sessionCallbacks.remove(callback)
    }

    /**
     * Reads a wallet app's answer to the session request.
     *
     * @throws IllegalArgumentException when the answer does not say whether it approved
     */
    fun extractSessionParams(params: Map<String, Any?>): SessionParams {
        val approved = params["approved"] as? Boolean ?: throw IllegalArgumentException("approved missing")
        val chainId = (params["chainId"] as? Number)?.toLong()
        val accounts = (params["accounts"] as? List<*>)?.filterIsInstance<String>()
        val peerId = params["peerId"] as? String
        val meta = (params["peerMeta"] as? Map<*, *>)?.let {
            Session.PeerMeta(it["url"] as? String, it["name"] as? String, it["description"] as? String,
                (it["icons"] as? List<*>)?.filterIsInstance<String>())
        }
        return SessionParams(approved, chainId, accounts, peerId?.let { Session.PeerData(it, meta) })
    }

    /** The session's peer, accounts or chain changed. */
    fun onSessionUpdated() {
        Timber.d("WalletConnect session updated: peer %s, accounts %s, chain %s", peerId, accounts, chainId)
    }

    /** An answer could not be read: the callbacks are told the session failed. */
    fun handleResponseError(e: Exception) {
        Timber.w(e, "WalletConnect answer could not be read")
        sessionCallbacks.forEach { callback ->
            try {
                callback.onStatus(Session.Status.Error(e))
            } catch (t: Throwable) {
                Timber.w(t, "WalletConnect callback failed")
            }
        }
    }
}
