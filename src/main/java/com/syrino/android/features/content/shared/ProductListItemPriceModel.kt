package com.syrino.android.features.content.shared

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [ProductListItemPriceComponent]: a product's price, and a second price it may be had
 * for instead (blank when there is none).
 */
class ProductListItemPriceModel : BaseComponentModel<ProductListItemPriceModel>() {
    var leftPrice: String = ""
    var rightPrice: String = ""
}
