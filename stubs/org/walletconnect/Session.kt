// Stand-in for the Session API of the WalletConnect client library (org.walletconnect: a session
// between the app and a crypto wallet app over a bridge), which is not served here. Only what the
// app's callers use: the answer to a method call, the status a session reports to its callbacks,
// and the callback that hears it.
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

    /** Hears the status of a session. */
    interface Callback {
        fun onStatus(status: Status)
    }
}
