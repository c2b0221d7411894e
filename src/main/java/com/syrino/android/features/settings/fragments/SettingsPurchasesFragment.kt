package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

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
        addButton(MNString.fromStringRes(R.string.upcoming_charges)) { SettingsPurchasesListFragment.forUpcomingCharges().show() }
        addButton(MNString.fromStringRes(R.string.standard_subscriptions)) { SettingsPurchasesListFragment.forActiveSubscriptions().show() }
        addButton(MNString.fromStringRes(R.string.imported_subscriptions)) { SettingsPurchasesListFragment.forImportedSubscriptions().show() }
        addButton(MNString.fromStringRes(R.string.installment_purchases)) { SettingsPurchasesListFragment.forInstallmentPurchases().show() }
        addButton(MNString.fromStringRes(R.string.one_time_purchases)) { SettingsPurchasesListFragment.forOneTimePurchases().show() }
        addButton(MNString.fromStringRes(R.string.free_purchases)) { SettingsPurchasesListFragment.forFreePurchases().show() }
        addButton(MNString.fromStringRes(R.string.pending_bundle_purchases)) { SettingsPurchasesListFragment.forPendingBundles().show() }
        addButton(MNString.fromStringRes(R.string.past_subscriptions)) { SettingsPurchasesListFragment.forPastSubscriptions().show() }
    }
}
