package com.syrino.android.features.payments

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.SubscriptionData

/**
 * Texts that name a price.
 */
object PaymentUtils
{
    /**
     * The join button of a paid space: its suggested plan's price, per interval when it recurs
     * ("Join for $12.00 / month").
     */
    @JvmStatic
    fun getSpacePaidButtonText(space: OwnableSpace): MNString
    {
        val plan = space.suggestedPlan
        val price = SubscriptionData.formatAmount(plan.amount, plan.currency)
        return if (plan.interval.isBlank() || plan.isOneTimePurchase)
            MNString.fromStringRes(R.string.payments_join_for_price, price)
        else
            MNString.fromStringRes(R.string.payments_join_for_recurring_price, price, plan.interval)
    }

    /**
     * The settings row of an upcoming charge: the plan and what it will cost.
     */
    @JvmStatic
    fun getSubscriptionSettingsTitle(charge: SubscriptionData): MNString =
        MNString.fromStringRes(R.string.payments_subscription_title, charge.plan.name,
                               SubscriptionData.formatAmount(charge.amount, charge.currency))
}
