package com.syrino.android.features.payments.components

import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A bundle's card in the discovery carousel: its name, description, what its suggested plan costs
 * and whether it is the bundle the member picked.
 */
class BundleCardModel : BaseComponentModel<BundleCardModel>() {
    var bundleId: Long = -1L
    var name: String = ""
    var description: String = ""
    var plan: PlanData = PlanData()
    var isSelected: Boolean = false

    fun populateFromBundle(bundle: BundleData): BundleCardModel = apply {
        bundleId = bundle.id
        name = bundle.name
        description = bundle.description
        plan = bundle.plans.firstOrNull() ?: PlanData()
    }

    /**
     * Marks the card as the picked one (or not), then asks its component to draw it again.
     */
    fun markDirty(selected: Boolean): BundleCardModel {
        isSelected = selected
        return markDirty()
    }
}
