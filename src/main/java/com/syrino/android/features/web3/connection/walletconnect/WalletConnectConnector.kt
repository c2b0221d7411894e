package com.syrino.android.features.web3.connection.walletconnect

import com.syrino.android.features.feed.screens.FeedDeferredInvoker
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import org.walletconnect.Session
import java.util.UUID

/**
 * Links a wallet through the WalletConnect protocol: the app describes itself to the wallet app
 * with [config], and the session it asks for is named by a topic of its own.
 */
@Suppress("UNCHECKED_CAST")
class WalletConnectConnector(val config: WalletConnectConfig) : BaseWalletConnector() {

    /** How the app describes itself to the wallet app, built once from [config]. */
    val peerMeta: Session.PeerMeta by lazy(FeedDeferredInvoker(config, 23) as () -> Session.PeerMeta)

    /** The start of the session address handed to the wallet app, made once per connector. */
    val providerPrefix: String by lazy(FeedDeferredInvoker(this, 21) as () -> String)

    /** A new session address start: the protocol's scheme, a fresh topic and the protocol version. */
    fun createProviderPrefix(): String = "wc:${UUID.randomUUID()}@$PROTOCOL_VERSION"

    companion object {
        private const val PROTOCOL_VERSION = 1
    }
}
