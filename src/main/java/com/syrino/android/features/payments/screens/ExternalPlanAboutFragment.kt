package com.syrino.android.features.payments.screens

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.components.PriceBreakdownModel
import com.syrino.android.ui.fragments.BaseInfoFragment

/**
 * The about page of a bundle's plans shown during external onboarding, before the visitor is a
 * member; buying opens the list of the bundle's products with the buy button.
 */
class ExternalPlanAboutFragment : BaseAboutPlanFragment() {

    /** The space the bundle opens (its first product). */
    val space: OwnableSpace
        get() = OwnableSpace.get(bundle.products.firstOrNull()?.id ?: -1L)

    override fun onBuyButtonClicked(model: PriceBreakdownModel, plan: PlanData) {
        selectedPlan = plan
        ProductListPopup.forBundle(bundle, plan).show()
    }

    companion object {
        /** The page in its lite form (no table of contents or extra sections). */
        @JvmStatic
        fun createLite(bundle: BundleData): ExternalPlanAboutFragment =
            ExternalPlanAboutFragment().apply {
                arguments = arguments(bundle, null).apply { putBoolean(BaseInfoFragment.ARGUMENT_LITE, true) }
            }
    }
}
