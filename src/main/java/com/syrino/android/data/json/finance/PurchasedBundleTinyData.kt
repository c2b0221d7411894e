package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName

/**
 * A bundle the member bought (or was given), as the lists of purchases send it: the bundle, the
 * plan, when it was bought and what it cost.
 */
open class PurchasedBundleTinyData : BundleThinData() {
    @JvmField @SerializedName("bundle_id") var bundleId: Long = -1L
    @JvmField @SerializedName("plan") var plan: PlanData = PlanData()
    @JvmField @SerializedName("purchased_at") var purchasedAt: String = ""
    @JvmField @SerializedName("amount") var amount: Long = 0
    @JvmField @SerializedName("currency") var currency: String = "usd"
    @JvmField @SerializedName("status") var status: String = ""
}
