package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The tax the server worked out for a plan's price breakdown, with whether the tax ID the member
 * gave was accepted.
 */
class TaxData : JsonData() {
    /** What the tax is called where the member pays it (VAT, sales tax...). */
    @JvmField @SerializedName("label") var label: String = ""
    /** The tax, in the sub-units of the plan's currency. */
    @JvmField @SerializedName("amount") var amount: Int = 0
    @JvmField @SerializedName("tax_id_valid") var isTaxIdValid: Boolean = false
}
