package com.syrino.android.ui.components.todo.base

/**
 * Hands the actions raised by a component's views to that component.
 */
class ComponentActionDispatcher<C>(private val component: C)
{
    fun dispatch(action: ComponentAction<C>)
    {
        action.run(component)
    }
}
