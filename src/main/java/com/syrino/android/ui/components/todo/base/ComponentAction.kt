package com.syrino.android.ui.components.todo.base

/**
 * Something that happened in a component's views (a tap, a link click), handled by the component
 * it is dispatched to.
 */
fun interface ComponentAction<C>
{
    fun run(component: C)
}
