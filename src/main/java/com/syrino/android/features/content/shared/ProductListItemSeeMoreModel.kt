package com.syrino.android.features.content.shared

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a product list's "see more" item: tapping it hands the model to its click handler, which
 * opens the whole list.
 */
class ProductListItemSeeMoreModel : BaseComponentModel<ProductListItemSeeMoreModel>()
