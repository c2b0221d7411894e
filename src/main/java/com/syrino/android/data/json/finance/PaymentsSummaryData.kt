package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.ListData

/**
 * The member's purchases page at a glance: the first page of each section (the upcoming charges,
 * then the purchases by kind), each with the total count of its section.
 */
class PaymentsSummaryData : JsonData() {
    @JvmField @SerializedName("upcoming_charges") var upcomingCharges: ListData<SubscriptionData> = ListData()
    @JvmField @SerializedName("imported") var imported: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("subscriptions") var subscriptions: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("installments") var installments: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("purchases") var purchases: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("free") var free: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("other") var other: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("token_gated") var tokenGated: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("pending") var pending: ListData<PurchasedBundleTinyData> = ListData()
    @JvmField @SerializedName("past_subscriptions") var pastSubscriptions: ListData<PurchasedBundleTinyData> = ListData()
}
