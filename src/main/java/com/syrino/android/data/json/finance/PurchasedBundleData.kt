package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.TagData
import java.io.Serializable

/**
 * A bundle the member has, with its subscription when it is sold as one.
 */
open class PurchasedBundleData : PurchasedBundleTinyData() {
    @JvmField @SerializedName("subscription") var subscription: SubscriptionData = SubscriptionData()
    @JvmField @SerializedName("is_external") var isExternalBundle: Boolean = false
    @JvmField @SerializedName("avatar_urls") var avatarUrls: ArrayList<String> = ArrayList()
    /** The first spaces the bundle opens; [totalProductCount] says how many it opens in all. */
    @JvmField @SerializedName("products") var productTags: List<TagData> = emptyList()
    @JvmField @SerializedName("total_product_count") var totalProductCount: Int = 0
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

    /** The spaces of [productTags], as the settings list them. */
    val products: List<Product>
        get() = productTags.map { Product(it) }

    val productCount: Int
        get() = productTags.size

    /**
     * A space a bundle opens: its id, name and avatar.
     */
    class Product(private val tag: TagData) : Serializable {
        val id: Long
            get() = tag.id

        val name: String
            get() = tag.name

        val avatarUrl: MNString
            get() = MNString.fromString(tag.avatarUrl)
    }
}
