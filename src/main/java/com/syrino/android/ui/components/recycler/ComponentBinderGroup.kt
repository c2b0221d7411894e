package com.syrino.android.ui.components.recycler

import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Binders for items of any type. The binders are asked in the order they were registered, so a
 * catch-all binder goes last.
 */
class ComponentBinderGroup
{
    private val binders = mutableListOf<ComponentBinder<Any?, BaseComponent<*, *>>>()

    val size: Int
        get() = binders.size

    @Suppress("UNCHECKED_CAST")
    fun registerComponentBinder(binder: ComponentBinder<*, *>): ComponentBinderGroup
    {
        binders.add(binder as ComponentBinder<Any?, BaseComponent<*, *>>)
        return this
    }

    /**
     * The first binder that can show the item, or null.
     */
    fun findBinder(data: Any?): ComponentBinder<Any?, BaseComponent<*, *>>? = binders.firstOrNull { it.canBind(data) }

    /**
     * The position of the first binder that can show the item, or -1. Lists use it as the row's
     * view type.
     */
    fun findBinderIndex(data: Any?): Int = binders.indexOfFirst { it.canBind(data) }

    fun getBinder(index: Int): ComponentBinder<Any?, BaseComponent<*, *>> = binders[index]
}
