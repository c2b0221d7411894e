package com.syrino.android.features.web3.constants

/**
 * The kinds of crypto wallet a member can link, with the [value] the server knows each by.
 */
enum class WalletProvider(val value: String) {
    METAMASK("metamask"),
    WALLET_CONNECT("wallet_connect")
}
