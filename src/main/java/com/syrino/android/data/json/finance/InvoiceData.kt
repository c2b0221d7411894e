package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * An invoice of the member's purchases: the address of its page.
 */
class InvoiceData : JsonData() {
    @JvmField @SerializedName("link") var link: String = ""

    override fun isEmpty(): Boolean = link.isEmpty()
}
