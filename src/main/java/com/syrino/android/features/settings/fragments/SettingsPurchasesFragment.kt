/*
 * Lists the member's purchase kinds: an optional past-due warning, then eight fixed rows, each
 * opening the purchases list factory for its kind. addBundleRow lets callers add a row for a
 * single bundle, which hands off to the payment flow to show the plan.
 */
package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.features.payments.PaymentController

/**
 * The member's purchases by kind; each row opens the list of that kind.
 */
class SettingsPurchasesFragment : BaseSettingsFragment<SettingsPurchasesFragment>()
{
    override fun onSetupComponents()
    {
        super.onSetupComponents()
        setTitle(R.string.my_purchases)
        addPastDueSubscriptionWarningBoxIfNecessary(this)
        // Each row builds a fresh list screen through its factory on every tap, so nothing is held
        // between taps.
        addButton(MNString.fromStringRes(R.string.upcoming_charges)) { SettingsPurchasesListFragment.forUpcomingCharges().show() }
        addButton(MNString.fromStringRes(R.string.standard_subscriptions)) { SettingsPurchasesListFragment.forActiveSubscriptions().show() }
        addButton(MNString.fromStringRes(R.string.imported_subscriptions)) { SettingsPurchasesListFragment.forImportedSubscriptions().show() }
        addButton(MNString.fromStringRes(R.string.installment_purchases)) { SettingsPurchasesListFragment.forInstallmentPurchases().show() }
        addButton(MNString.fromStringRes(R.string.one_time_purchases)) { SettingsPurchasesListFragment.forOneTimePurchases().show() }
        addButton(MNString.fromStringRes(R.string.free_purchases)) { SettingsPurchasesListFragment.forFreePurchases().show() }
        addButton(MNString.fromStringRes(R.string.pending_bundle_purchases)) { SettingsPurchasesListFragment.forPendingBundles().show() }
        addButton(MNString.fromStringRes(R.string.past_subscriptions)) { SettingsPurchasesListFragment.forPastSubscriptions().show() }
    }

    /**
     * A row of the purchase [bundle] with its name; tapping it (logging [clickAnalytics] when
     * given) opens the plan it was bought under.
     */
    fun addBundleRow(bundle: PurchasedBundleTinyData, clickAnalytics: ClickAnalyticsEventModel?)
    {
        // The row stays busy from the tap until launchPlanInfo runs the action it is given, which
        // returns it to idle; if that action is never run, the row stays busy.
        val row = addButton(MNString.fromString(bundle.name)) { button ->
            button.markBusy()
            PaymentController.launchPlanInfo(bundle.bundleId, MNAction { button.markIdle() })
        }
        // Set after the row is built; a null value leaves the row with no click analytics.
        row.model.clickAnalyticsEventModel = clickAnalytics
    }
}
