package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [ViewComponent]; the wrapped view holds its own state.
 */
class ViewComponentModel : BaseComponentModel<ViewComponentModel>()
