package com.syrino.android.features.live.views.fragments

import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Runs [block] on this component's model and returns the component, so that setting up the model
 * chains with the component's own calls.
 */
inline fun <C : BaseComponent<C, M>, M : BaseComponentModel<*>> C.model(block: M.() -> Unit): C {
    getModel().block()
    return this
}
