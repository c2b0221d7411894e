package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The tax the server worked out for a plan's price breakdown, with whether the tax ID the member
 * gave was accepted.
 */
class TaxData : JsonData() {
    @JvmField @SerializedName("tax_id_valid") var isTaxIdValid: Boolean = false
}
