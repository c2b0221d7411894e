package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName

/**
 * A bundle the member has, with its subscription when it is sold as one.
 */
open class PurchasedBundleData : PurchasedBundleTinyData() {
    @JvmField @SerializedName("subscription") var subscription: SubscriptionData = SubscriptionData()
    @JvmField @SerializedName("is_external") var isExternalBundle: Boolean = false
    /** The plans the bundle is sold under, the member's among them. */
    @JvmField @SerializedName("plans") var plans: List<PlanData> = emptyList()

    val isSubscription: Boolean
        get() = subscription.isNotEmpty

    val isTrialingSubscription: Boolean
        get() = isSubscription && subscription.isTrialing

    val isTrialingSubscriptionOrPastDue: Boolean
        get() = isTrialingSubscription || subscription.isPastDue
}
