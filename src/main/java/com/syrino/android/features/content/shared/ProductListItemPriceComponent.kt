/*
 * Shows one or two prices from a ProductListItemPriceModel. A blank second price hides the second
 * price together with the "or" text and the line between them.
 */
package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The price of a product in a list; with a second price the two are shown as "one or the other".
 */
class ProductListItemPriceComponent(model: ProductListItemPriceModel) :
    BaseComponent<ProductListItemPriceComponent, ProductListItemPriceModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentProductListItemPriceBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_product_list_item_price

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        // For example, leftPrice "$5" with a blank rightPrice shows only "$5". Non-blank text in
        // both hides nothing.
        val hasSecond = model.rightPrice.isNotBlank()
        binding.leftPrice.text = model.leftPrice
        binding.rightPrice.text = model.rightPrice
        // The second price, the "or" label and the line show and hide as one group, so no dangling
        // "or" remains.
        binding.rightPrice.visible(hasSecond)
        binding.orTextview.visible(hasSecond)
        binding.line.visible(hasSecond)
    }

    override fun onRenderLayout() {
    }
}
