package com.syrino.android.features.web3.connection

import com.google.gson.Gson
import java.time.Instant

/**
 * Links a crypto wallet: the wallet app is asked to sign a message naming the wallet's [address]
 * and a one-time [nonce] from the server, which proves the member holds the wallet. Subclasses
 * talk to one kind of wallet app.
 */
abstract class BaseWalletConnector {
    var address: String = ""
    var nonce: String = ""

    /** The last message built for signing. */
    var message: WalletMessage = WalletMessage("", "", "")

    fun createMessage(address: String, nonce: String): WalletMessage =
        WalletMessage(address, nonce, Instant.now().toString())

    /** The message a wallet signs, sent on as JSON. */
    class WalletMessage(val address: String, val nonce: String, val issuedAt: String) : java.io.Serializable {
        fun toJsonString(): String = Gson().toJson(this)
    }
}
