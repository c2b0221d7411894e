package com.syrino.android.features.payments.screens

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.components.PriceBreakdownModel

/**
 * The about page of a bundle's plans for a member already in the network; buying opens the list
 * of the bundle's products with the buy button.
 */
class InternalPlanAboutFragment : BaseAboutPlanFragment() {

    /** The space the bundle opens (its first product). */
    val space: OwnableSpace
        get() = OwnableSpace.get(bundle.products.firstOrNull()?.id ?: -1L)

    /** The presence filter of the bundle's member list, if the page was opened with one. */
    val presenceFilterID: String?
        get() = arguments?.getString(KEY_PRESENCE_FILTER)

    override fun onBuyButtonClicked(model: PriceBreakdownModel, plan: PlanData) {
        selectedPlan = plan
        ProductListPopup.forBundle(bundle, plan).show()
    }

    companion object {
        private const val KEY_PRESENCE_FILTER = "presence_filter_id"

        @JvmStatic
        @JvmOverloads
        fun create(bundle: BundleData, plan: PlanData? = null, presenceFilterId: String? = null): InternalPlanAboutFragment =
            InternalPlanAboutFragment().apply {
                arguments = arguments(bundle, plan).apply { if (presenceFilterId != null) putString(KEY_PRESENCE_FILTER, presenceFilterId) }
            }
    }
}
