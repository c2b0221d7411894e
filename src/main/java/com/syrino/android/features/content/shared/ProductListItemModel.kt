package com.syrino.android.features.content.shared

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [ProductListItemComponent]: a product's image, the title of what it belongs to, its own
 * title and description, whether the member has bought it, and whether a line joins it to the next.
 */
class ProductListItemModel : BaseComponentModel<ProductListItemModel>() {
    var avatarUrl: String = ""
    var contextTitle: String = ""
    var title: String = ""
    var description: String = ""
    var isPurchased: Boolean = false
    var showConnectorLine: Boolean = false
}
