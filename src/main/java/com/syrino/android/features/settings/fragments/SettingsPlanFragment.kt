package com.syrino.android.features.settings.fragments

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.ui.utils.DialogUtil

/**
 * The plan of one purchased bundle: its price summary, a past-due warning when the payment failed,
 * and, for subscriptions, the way to cancel.
 */
class SettingsPlanFragment : BaseSettingsFragment<SettingsPlanFragment>()
{
    var bundle: PurchasedBundleData
        get() = getArgumentSafe(KEY_BUNDLE, PurchasedBundleData())
        set(value)
        {
            requireArguments().putSerializable(KEY_BUNDLE, value)
        }

    override fun onSetupComponents()
    {
        super.onSetupComponents()
        val bundle = bundle
        setTitle(bundle.name)
        setPriceSummary(bundle)
        addPastDueSubscriptionWarningBoxIfNecessary(this, bundle)
        if (bundle.isSubscription)
        {
            addSimpleButton(false, R.string.title_settings_cancel) {
                SettingsCancelFragment.create(bundle)?.show()
            }
        }
    }

    /**
     * Billing details are kept by the payment provider, and this build has no payment provider:
     * the member is told the billing details could not be had.
     */
    fun updateBillingInformation(bundle: PurchasedBundleData, subscription: SubscriptionData)
    {
        DialogUtil.showError(R.string.got_problem_retrieving_billing)
    }

    companion object
    {
        private const val KEY_BUNDLE = "bundle"

        @JvmStatic
        fun create(bundle: PurchasedBundleData): SettingsPlanFragment = SettingsPlanFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_BUNDLE, bundle) }
        }
    }
}
