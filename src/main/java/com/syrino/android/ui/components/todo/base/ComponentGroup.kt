package com.syrino.android.ui.components.todo.base

/**
 * An ordered group of components that are rendered together.
 */
class ComponentGroup : ArrayList<BaseComponent<*, *>>()
{
    fun renderAndPopulate()
    {
        forEach { it.renderAndPopulate() }
    }
}
