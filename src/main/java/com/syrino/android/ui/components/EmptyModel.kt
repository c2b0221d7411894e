package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of an [EmptyComponent], which has nothing to show.
 */
class EmptyModel : BaseComponentModel<EmptyModel>()
