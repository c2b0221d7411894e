package com.syrino.android.ui.components

import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of a price block: the plan whose price it shows, none when there is no plan.
 */
class PriceModel : BaseComponentModel<PriceModel>()
{
    var plan: PlanData? = null

    companion object
    {
        /** A price block showing the price of [plan]. */
        @JvmStatic
        fun createFromPlan(plan: PlanData?): PriceModel = PriceModel().also { it.plan = plan }
    }
}
