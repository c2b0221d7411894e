package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A plan of a bundle: what it costs (in cents, per [interval] for a subscription), whether it
 * starts with a free trial, and the other ways it can be had (token-gated, paid once, in
 * installments).
 */
class PlanData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("bundle_id") var bundleId: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("amount") var amount: Long = 0
    @JvmField @SerializedName("currency") var currency: String = "usd"
    @JvmField @SerializedName("interval") var interval: String = ""
    @JvmField @SerializedName("trial_period_days") var trialPeriodDays: Int = 0
    @JvmField @SerializedName("is_nonpaid") var isNonpaidPlan: Boolean = false
    @JvmField @SerializedName("token_gated") var isTokenGated: Boolean = false
    @JvmField @SerializedName("one_time_purchase") var isOneTimePurchase: Boolean = false
    @JvmField @SerializedName("installment") var isInstallment: Boolean = false
    @JvmField @SerializedName("purchase_option_amounts") var purchaseOptionAmounts: List<Long> = emptyList()

    fun isFree(): Boolean = !isNonpaidPlan && !isTokenGated && amount == 0L

    /** A plan that no payment can buy: hosts grant it. */
    fun isNonpaid(): Boolean = isNonpaidPlan

    /** Whether the member has paid for the plan already; a plan still to be bought is not. */
    @JvmField @SerializedName("is_paid") var isPaid: Boolean = false

    fun hasFreeTrial(): Boolean = trialPeriodDays > 0

    /**
     * Whether every way of buying the plan costs nothing.
     */
    fun isAllPurchaseOptionPriceFree(): Boolean = (purchaseOptionAmounts + amount).all { it == 0L }

    override fun isEmpty(): Boolean = id == -1L
}
