package com.syrino.android.features.settings.fragments.billing

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.features.settings.fragments.BaseSettingsFragment

/**
 * The member's billing information: the billing customer record the server keeps for them (an
 * empty record when they have none yet).
 */
class SettingsBillingFragment : BaseSettingsFragment<SettingsBillingFragment>()
{
    override fun onSetupComponents()
    {
        super.onSetupComponents()
        setTitle(R.string.billing_update_information)
        addText(R.string.h7_billing_customer_on_file)
    }

    companion object
    {
        private const val KEY_CUSTOMER = "customer"

        @JvmStatic
        fun create(customer: CustomerData): SettingsBillingFragment = SettingsBillingFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_CUSTOMER, customer) }
        }
    }
}
