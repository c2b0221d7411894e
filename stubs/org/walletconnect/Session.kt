// Stand-in for org.walletconnect (the WalletConnect client), which is not served here: only the
// members the app calls, written from its callers.
package org.walletconnect

/**
 * A session with a crypto wallet: the peer's description, the calls exchanged with it and the
 * states the session goes through.
 */
interface Session
{
    /** How a peer (the app or the wallet) describes itself. */
    data class PeerMeta(
        val url: String? = null,
        val name: String? = null,
        val description: String? = null,
        val icons: List<String>? = null
    )

    /** A call of the session protocol. */
    sealed class MethodCall
    {
        /** The answer to a call: its [result] (null when it failed). */
        data class Response(val id: Long, val result: Any?) : MethodCall()
    }

    /** The state a session is in. */
    sealed class Status
    {
        object Approved : Status()
        object Closed : Status()
        data class Error(val throwable: Throwable) : Status()
    }

    /** Hears about the states of a session. */
    interface Callback
    {
        fun onStatus(status: Status)
    }
}
