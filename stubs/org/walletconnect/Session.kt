// Stand-in for the Session API of the WalletConnect client library (org.walletconnect: a session
// between the app and a crypto wallet app over a bridge), which is not served here. Only what the
// app's callers use: the answer to a method call, the status a session reports to its callbacks,
// the callback that hears it, and what a peer of a session says about itself.
package org.walletconnect

interface Session {

    /** A call sent over the session, and the answer to one. */
    sealed class MethodCall {
        /** The answer to call [id]: its [result], or an [error]. */
        class Response(val id: Long, val result: Any?, val error: Any? = null) : MethodCall()
    }

    /** What a session reports to its callbacks. */
    sealed class Status {
        object Approved : Status()
        object Closed : Status()
        class Error(val throwable: Throwable) : Status()
    }

    /** What a peer (the app, or a wallet app) says about itself. */
    class PeerMeta(
        val url: String? = null,
        val name: String? = null,
        val description: String? = null,
        val icons: List<String>? = null
    )

    /** A peer of a session: its [id] and what it says about itself. */
    class PeerData(val id: String, val meta: PeerMeta?)

    /** Hears the status of a session. */
    interface Callback {
        fun onStatus(status: Status)
    }
}
