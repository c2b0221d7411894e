package com.syrino.android.features.payments.components

import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData

/**
 * Drives a [PriceBreakdownComposite] for one plan of a bundle ([planDetails]): it switches the
 * composite's tax state while the tax is worked out.
 */
class PriceBreakdownDriver(val composite: PriceBreakdownComposite, val planDetails: PlanDetails) {

    /** The bundle and the plan of it whose price is broken down. */
    class PlanDetails(val bundleData: BundleData, val plan: PlanData) : java.io.Serializable

    fun setIsTaxBeingCalculated(isBeingCalculated: Boolean): PriceBreakdownDriver = apply {
        composite.setIsTaxBeingCalculated(isBeingCalculated)
    }
}
