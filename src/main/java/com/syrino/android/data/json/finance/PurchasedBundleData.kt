package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.strings.MNString

/**
 * A bundle the member has, with its subscription when it is sold as one.
 */
open class PurchasedBundleData : PurchasedBundleTinyData() {
    @JvmField @SerializedName("subscription") var subscription: SubscriptionData = SubscriptionData()
    @JvmField @SerializedName("is_external") var isExternalBundle: Boolean = false
    @JvmField @SerializedName("avatar_urls") var avatarUrls: ArrayList<String> = ArrayList()
    /** The plans the bundle is sold under, the member's among them. */
    @JvmField @SerializedName("plans") var plans: List<PlanData> = emptyList()

    val isSubscription: Boolean
        get() = subscription.isNotEmpty

    val isTrialingSubscription: Boolean
        get() = isSubscription && subscription.isTrialing

    val isTrialingSubscriptionOrPastDue: Boolean
        get() = isTrialingSubscription || subscription.isPastDue

    /** The plan the member will be on: the subscription's next plan, else the plan bought. */
    val pendingPlanIfAvailable: PlanData?
        get() = if (isSubscription) subscription.pendingPlanIfAvailable else plan

    /** A plan granted by the hosts rather than paid. */
    val isNonpaid: Boolean
        get() = plan.isNonpaid()

    val isApplePayment: Boolean
        get() = isSubscription && subscription.isApplePayment

    /**
     * What the bundle costs: for a subscription its price and next charge date, else the price
     * paid.
     */
    fun getPriceSummaryText(): MNString =
        if (isSubscription) subscription.getPriceSummaryText(false)
        else MNString.fromString(SubscriptionData.formatAmount(amount, currency))
}
