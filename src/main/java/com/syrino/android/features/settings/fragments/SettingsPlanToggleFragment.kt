package com.syrino.android.features.settings.fragments

import android.os.Bundle
import app.consumers3.DispatchingConsumer
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.SubscriptionData

/**
 * Switches the member's subscription to a bundle to another plan of the bundle: one button per
 * plan the member is not on, with its name and price.
 */
class SettingsPlanToggleFragment : BaseSettingsFragment<SettingsPlanToggleFragment>() {

    val bundle: BundleData
        get() = getArgumentSafe(KEY_BUNDLE, BundleData())

    private val currentPlanId: Long
        get() = arguments?.getLong(KEY_CURRENT_PLAN_ID, -1L) ?: -1L

    override fun onSetupComponents() {
        super.onSetupComponents()
        val bundle = bundle
        setTitle(bundle.name)
        for (plan in bundle.plans) {
            if (plan.id == currentPlanId) continue
            val price = SubscriptionData.formatAmount(plan.amount, plan.currency)
            val text = if (plan.interval.isBlank()) "${plan.name} ($price)" else "${plan.name} ($price / ${plan.interval})"
            // DispatchingConsumer case 9 marks the button busy and changes the plan; the screen
            // closes once the plan is changed.
            addSimpleButton(false, text, DispatchingConsumer(this, plan, 9))
        }
    }

    companion object {
        private const val KEY_BUNDLE = "bundle"
        private const val KEY_CURRENT_PLAN_ID = "current_plan_id"

        @JvmStatic
        fun create(bundle: BundleData, currentPlanId: Long): SettingsPlanToggleFragment = SettingsPlanToggleFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_BUNDLE, bundle)
                putLong(KEY_CURRENT_PLAN_ID, currentPlanId)
            }
        }
    }
}
