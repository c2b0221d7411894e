package com.syrino.android.ui.components.todo.base

import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that binds a component's root view with a ViewBinding class. The binding is
 * made on first read and made again when the component's root view changes, so it always refers
 * to the views on screen. Reading it before the component has a root view throws.
 */
class AutoComponentViewBinding<B : ViewBinding>(
    private val component: BaseComponent<*, *>,
    private val bind: (View) -> B
) : ReadOnlyProperty<Any?, B>
{
    /**
     * The binding of the current root view; one made elsewhere may be handed in, and it is then
     * taken as the binding of the root view the component has at that moment.
     */
    var binding: B? = null
        set(value)
        {
            field = value
            boundView = component.rootView
        }
    private var boundView: View? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): B
    {
        val rootView = component.rootView
            ?: throw IllegalStateException("${component.javaClass.simpleName}.${property.name} was read before the view was created")
        val current = binding
        if (current != null && boundView === rootView) return current
        return bind(rootView).also {
            binding = it
            boundView = rootView
        }
    }
}
