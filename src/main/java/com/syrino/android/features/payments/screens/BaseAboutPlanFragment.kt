package com.syrino.android.features.payments.screens

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.components.PriceBreakdownComposite
import com.syrino.android.features.payments.components.PriceBreakdownModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.BaseInfoFragment

/**
 * The about page of a bundle's plans: the bundle's name and description, and the price of the
 * picked plan with the button that buys it. Subclasses say what buying does.
 */
abstract class BaseAboutPlanFragment : BaseInfoFragment<BaseAboutPlanFragment>() {

    val bundle: BundleData
        get() = getArgumentSafe(KEY_BUNDLE, BundleData())

    /** The plan shown and bought: the one the page was opened with, else the bundle's first. */
    var selectedPlan: PlanData = PlanData()
        get() = if (field.id == -1L) getArgumentSafe(KEY_PLAN, bundle.plans.firstOrNull() ?: PlanData()) else field

    /** Whether the member has scrolled the page's content. */
    var hasScrolledContent: Boolean = false
        private set

    override fun onSetupComponents() {
        super.onSetupComponents()
        addHeroComponent(
            TextComponent(TextModel().setText(bundle.name).setStyleResourceId(R.style.BaseText_Large_Bold)),
            TextComponent(TextModel().setText(bundle.description))
        )
        val priceModel = PriceBreakdownModel().apply {
            headerTitle = MNString.fromString(selectedPlan.name)
            priceCurrency = selectedPlan.currency
            priceDueToday = selectedPlan.amount.toInt()
            isNonpaidBundle = selectedPlan.isNonpaid()
            buttonText = MNString.fromStringRes(R.string.g4_buy)
        }
        addBodyComponent(PriceBreakdownComposite(priceModel).setOnButtonClickListener(MNConsumer { composite ->
            if (!shouldDisableBuy()) onBuyButtonClicked(composite.model, selectedPlan)
        }))
    }

    /** Buying is off while the bundle has no plan. */
    open fun shouldDisableBuy(): Boolean = bundle.plans.isEmpty()

    abstract fun onBuyButtonClicked(model: PriceBreakdownModel, plan: PlanData)

    fun onContentScrolled() {
        hasScrolledContent = true
    }

    companion object {
        const val KEY_BUNDLE = "bundle"
        const val KEY_PLAN = "plan"

        @JvmStatic
        fun arguments(bundle: BundleData, plan: PlanData?): Bundle = Bundle().apply {
            putSerializable(KEY_BUNDLE, bundle)
            if (plan != null) putSerializable(KEY_PLAN, plan)
        }
    }
}
