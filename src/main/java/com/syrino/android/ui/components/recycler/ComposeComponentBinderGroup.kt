package com.syrino.android.ui.components.recycler

import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Binders for the items of a Compose list of T. The binders are asked in the order they were
 * registered.
 */
class ComposeComponentBinderGroup<T>
{
    private val binders = mutableListOf<ComponentBinder<T, BaseComponent<*, *>>>()

    @Suppress("UNCHECKED_CAST")
    fun registerComponentBinder(binder: ComponentBinder<T, *>): ComposeComponentBinderGroup<T>
    {
        binders.add(binder as ComponentBinder<T, BaseComponent<*, *>>)
        return this
    }

    /**
     * The first binder that can show the item, or null.
     */
    fun findBinder(item: T): ComponentBinder<T, BaseComponent<*, *>>? = binders.firstOrNull { it.canBind(item) }
}
