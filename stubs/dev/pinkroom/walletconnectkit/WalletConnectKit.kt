// Stand-in for dev.pinkroom.walletconnectkit (WalletConnectKit, a wallet-connection library), which is
// not served here: only the members the app calls, written from its callers.
package dev.pinkroom.walletconnectkit

/**
 * Keeps the app's session with a crypto wallet. No wallet can answer here, so a session is only
 * recorded as opened until it is removed.
 */
class WalletConnectKit {
    private var sessionStored: Boolean = false

    /** Whether a session from an earlier connection is kept. */
    fun isSessionStored(): Boolean = sessionStored

    /** Forgets the kept session. */
    fun removeSession() {
        sessionStored = false
    }

    /** Opens a new session for the connection started from [button]. */
    fun createSession(button: WalletConnectButton) {
        sessionStored = true
    }
}
