package com.syrino.android.features.web3.models.json.body

import com.google.gson.annotations.SerializedName

/**
 * The body that links a wallet: the message the wallet signed, its signature (which proves the
 * member holds the wallet) and the wallet's provider.
 */
class CreateWalletBody : java.io.Serializable {
    @SerializedName("message") private var message: String = ""
    @SerializedName("signature") private var signature: String = ""
    @SerializedName("provider") private var provider: String = ""

    fun getMessage(): String = message
    fun getSignature(): String = signature
    fun getProvider(): String = provider

    fun setMessage(message: String) {
        this.message = message
    }

    fun setSignature(signature: String) {
        this.signature = signature
    }

    fun setProvider(provider: String) {
        this.provider = provider
    }
}
