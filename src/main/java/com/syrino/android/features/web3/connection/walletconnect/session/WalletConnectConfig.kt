package com.syrino.android.features.web3.connection.walletconnect.session

/**
 * How the app describes itself to a wallet app when it asks for a WalletConnect session: its [url],
 * [name], [description] and the addresses of its [icons].
 */
data class WalletConnectConfig(
    val url: String,
    val name: String,
    val description: String,
    val icons: List<String>
)
