package com.syrino.android.ui.components.subcomponent

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a sub component, an item that lives inside another component (such as a title gutter
 * item). It remembers whether its item has been faded out.
 */
open class BaseSubComponentModel<M> : BaseComponentModel<M>()
{
    var isFadedOut: Boolean = false
}
