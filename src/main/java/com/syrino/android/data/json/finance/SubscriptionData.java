package com.syrino.android.data.json.finance;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.syrino.android.R;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.app.time.TimeKeeper;
import com.syrino.android.data.json.JsonData;

/**
 * A member's subscription to a plan: its state (trialing, active, past due, canceled), the period
 * it is paid up to, how it is paid (in the app stores or with a card) and the plan it changes to at
 * the end of the period, if the member asked for one.
 */
public class SubscriptionData extends JsonData
{
    @SerializedName("id")
    public long id = -1L;

    @SerializedName("bundle_id")
    public long bundleId = -1L;

    @SerializedName("status")
    public String status = "";

    @SerializedName("plan")
    public PlanData plan = new PlanData();

    @SerializedName("pending_plan")
    public PlanData pendingPlan = null;

    @SerializedName("current_period_end")
    public String currentPeriodEnd = "";

    @SerializedName("amount")
    public long amount = 0;

    @SerializedName("currency")
    public String currency = "usd";

    @SerializedName("payment_provider")
    public String paymentProvider = "";

    @SerializedName("is_imported")
    public boolean imported = false;

    public boolean isPastDue()
    {
        return "past_due".equals(status);
    }

    public boolean isTrialing()
    {
        return "trialing".equals(status);
    }

    public boolean isImported()
    {
        return imported;
    }

    public boolean isApplePayment()
    {
        return "apple".equals(paymentProvider);
    }

    public String getCurrentPeriodEnd()
    {
        return currentPeriodEnd;
    }

    /**
     * The plan the subscription changes to at the end of the period, or its own plan when no
     * change is waiting.
     */
    public PlanData getPendingPlanIfAvailable()
    {
        return pendingPlan != null && pendingPlan.isNotEmpty() ? pendingPlan : plan;
    }

    /**
     * What the subscription costs and when it is next charged, e.g. "$12.00 on Mar 3, 2027"; with
     * [withPlanName], led by the plan's name ("Gold: $12.00 on Mar 3, 2027").
     */
    public MNString getPriceSummaryText(boolean withPlanName)
    {
        String price = formatAmount(amount, currency);
        String date = TimeKeeper.formatMonthDayYear(currentPeriodEnd);
        if (withPlanName && plan != null && !plan.name.isEmpty())
            return MNString.fromStringRes(R.string.g7_plan_price_summary, plan.name, price, date);
        return MNString.fromStringRes(R.string.subscription_price_summary, price, date);
    }

    /**
     * What to tell a member whose payment for [bundleName] failed.
     */
    public MNString getPastDueBillingInfoText(String bundleName, Context context)
    {
        return MNString.fromStringRes(isApplePayment() ? R.string.user_past_due_apple : R.string.user_past_due, bundleName);
    }

    /**
     * An amount in cents of [currency] as a price: "$12.00", "12.00 EUR".
     */
    public static String formatAmount(long cents, String currency)
    {
        String units = String.format(java.util.Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
        return "usd".equalsIgnoreCase(currency) ? "$" + units : units + " " + currency.toUpperCase(java.util.Locale.US);
    }

    @Override
    public boolean isEmpty()
    {
        return id == -1L;
    }
}
