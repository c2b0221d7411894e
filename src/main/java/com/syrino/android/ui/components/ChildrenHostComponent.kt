package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A component that other components can be added to as its children, shown in the order added.
 */
interface ChildrenHostComponent {
    fun addChild(component: BaseComponent<*, *>): ChildrenHostComponent
}
