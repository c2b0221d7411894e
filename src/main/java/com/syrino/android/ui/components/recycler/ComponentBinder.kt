package com.syrino.android.ui.components.recycler

import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows one kind of list item with one kind of component: says which items it can show, creates
 * the component for a row and fills it with an item.
 */
interface ComponentBinder<T, C : BaseComponent<*, *>>
{
    fun canBind(data: T): Boolean

    fun createComponent(): C

    fun populateComponent(component: C, data: T)

    /**
     * Fills a component this binder created with the item and renders it.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(component: BaseComponent<*, *>, data: T)
    {
        populateComponent(component as C, data)
        component.renderAndPopulate()
    }
}
