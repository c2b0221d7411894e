package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [StackedTitleComponent]; its title and subtitle views hold their own texts.
 */
class StackedTitleModel : BaseComponentModel<StackedTitleModel>()
