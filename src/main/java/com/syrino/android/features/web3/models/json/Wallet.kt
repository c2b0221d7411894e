package com.syrino.android.features.web3.models.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A crypto wallet linked to the member's account: its address and the provider it was linked
 * through. A blank wallet (no id) stands for "none picked".
 */
class Wallet : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("address") var address: String = ""
    @JvmField @SerializedName("provider") var provider: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
