/*
 * Shows a popup titled with a bundle's name, with one text row per product and a buy button in the
 * title bar. Both the bundle and the optional plan come from the arguments that forBundle writes.
 */
package com.syrino.android.features.payments.screens

import android.os.Bundle
import app.comments.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * Lists the products (spaces) a bundle gives access to, with the button that buys the picked
 * [plan] of it.
 */
class ProductListPopup : FullComponentFragment(), DisableSpaceContext {

    /**
     * Reads the argument on each call; without it, this is an empty BundleData, so the title and
     * the list come out empty.
     */
    fun bundle(): BundleData = getArgumentSafe(KEY_BUNDLE, BundleData())

    /**
     * Resolved on first read and then kept: the stored plan wins, else the bundle's first plan,
     * else a fresh PlanData. A bundle without plans still yields a value.
     */
    val planLazy: Lazy<PlanData> = lazy { getArgumentSafe(KEY_PLAN, bundle().plans.firstOrNull() ?: PlanData()) }

    val plan: PlanData
        get() = planLazy.value

    override fun isPopupNavigation(): Boolean = true

    override fun onSetupComponents() {
        val titleModel = TitleModel.createFor(this)
            .setTitle(bundle().name)
            .setPrimaryRightButton(R.string.g4_buy, CallbackDispatcher<ButtonGutterModel>(this, 9))
        TitleComponent(titleModel).attachToFragment(this)
        // A bundle with no products leaves only the title bar.
        for (product in bundle().products) {
            addBodyComponent(
                TextComponent(TextModel().setText(product.name).setStyleResourceId(R.style.body))
                    .withHorizontalMarginsRes(R.dimen.s)
                    .withTopMarginRes(R.dimen.s)
            )
        }
    }

    companion object {
        private const val KEY_BUNDLE = "bundle"
        private const val KEY_PLAN = "plan"

        @JvmStatic
        fun forBundle(bundle: BundleData, plan: PlanData?): ProductListPopup = ProductListPopup().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_BUNDLE, bundle)
                // Without a plan, no KEY_PLAN entry is written, so planLazy falls back to the
                // bundle's first plan.
                if (plan != null) putSerializable(KEY_PLAN, plan)
            }
        }
    }
}
