package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.databinding.ComponentPriceBinding
import com.syrino.android.databinding.PriceViewLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The price of the model's plan: the amount, how often it is charged, and a note when the plan is
 * had with a token rather than paid. Nothing shows without a plan.
 */
class PriceComponent(model: PriceModel) : BaseComponent<PriceComponent, PriceModel>(model) {

    /** How the price is drawn. */
    enum class Style {
        DEFAULT
    }

    private val binding by AutoComponentViewBinding(this) { ComponentPriceBinding.bind(rootView) }

    private var style = Style.DEFAULT

    fun setStyle(style: Style): PriceComponent = apply { this.style = style }

    override fun getLayoutResource(): Int = R.layout.component_price

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        val plan = model.plan
        binding.price.visible(plan != null)
        if (plan == null) return
        val price = PriceViewLayoutBinding.bind(binding.price.getChildAt(0))
        price.startingAtText.visible(false)
        price.priceAmount.text = SubscriptionData.formatAmount(plan.amount, plan.currency)
        val interval = when {
            plan.isOneTimePurchase || plan.interval.isBlank() -> viewContext.getString(R.string.interval_once)
            else -> plan.interval
        }
        price.bottomLabel.text = interval
        price.tokenRequiredText.visible(plan.isTokenGated)
    }

    override fun onRenderLayout() {
    }
}
