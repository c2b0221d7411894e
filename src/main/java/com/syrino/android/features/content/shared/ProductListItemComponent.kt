/*
 * Copies a ProductListItemModel's fields into one product row on each populate. Blank texts hide
 * their views. The purchased mark and connector line follow the model's flags directly.
 */
package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentProductListItemBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * One product in a list of products: its image, titles and description, a mark once bought.
 */
class ProductListItemComponent(model: ProductListItemModel) :
    BaseComponent<ProductListItemComponent, ProductListItemModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentProductListItemBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_product_list_item

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        // The image is loaded on every populate, even for an empty URL.
        binding.avatar.load(model.avatarUrl)
        binding.contextTitle.text = model.contextTitle
        // A blank context title hides the view, so the row takes no space for it.
        binding.contextTitle.visible(model.contextTitle.isNotBlank())
        binding.mainTitle.text = model.title
        binding.description.text = model.description
        binding.description.visible(model.description.isNotBlank())
        // The bought mark and the line to the next row follow the model's flags as they are.
        binding.purchasedIcon.visible(model.isPurchased)
        binding.connectorLine.visible(model.showConnectorLine)
    }

    override fun onRenderLayout() {
    }
}
