package com.syrino.android.features.payments.data

import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData
import java.io.Serializable

/**
 * One row of the member's purchases in the settings: a bundle they have, or a charge to come
 * ([subscription]).
 */
class SettingsPurchase private constructor(val purchase: PurchasedBundleTinyData?, val subscription: SubscriptionData?) : Serializable
{
    constructor(purchase: PurchasedBundleTinyData) : this(purchase, null)

    constructor(subscription: SubscriptionData) : this(null, subscription)

    val bundleId: Long
        get() = purchase?.let { if (it.bundleId != -1L) it.bundleId else it.id } ?: subscription!!.bundleId

    val name: String
        get() = purchase?.name ?: subscription!!.plan.name

    val isUpcomingCharge: Boolean
        get() = subscription != null
}
