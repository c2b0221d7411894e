package com.syrino.android.ui.components.todo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

/**
 * A component made of child components stacked in a vertical layout. The children are added in
 * onSetupComponents, which runs once, right after onInitializeLayout; they can also be added or
 * cleared later, for example while populating. Every populate of the composite renders and
 * populates its children after onPopulateView, so a child model changed there is shown.
 */
abstract class BaseCompositeComponent<C : BaseCompositeComponent<C, M>, M : BaseComponentModel<*>>(model: M) :
    BaseComponent<C, M>(model)
{
    private val components = mutableListOf<BaseComponent<*, *>>()

    /**
     * Adds the children. Runs once, after the layout is initialized.
     */
    abstract fun onSetupComponents()

    override fun getLayoutResource(): Int = R.layout.composite_container

    override fun onInitializeLayout(view: View) {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val created = !isLayoutInitialized
        val view = super.createView(inflater, container, savedInstanceState)
        if (created)
        {
            // Children added in onInitializeLayout, before the layout counted as initialized.
            components.forEach { if (it.rootView?.parent !== view) attachChild(it) }
            onSetupComponents()
        }
        return view
    }

    /**
     * Appends a child. Once the layout exists, the child's view is added at once and rendered.
     */
    fun addComponent(component: BaseComponent<*, *>): C
    {
        components.add(component)
        if (isLayoutInitialized) attachChild(component)
        return self()
    }

    fun removeComponent(component: BaseComponent<*, *>): C
    {
        if (components.remove(component)) component.rootView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        return self()
    }

    /**
     * Removes every child and its view.
     */
    fun clearAllComponents(): C
    {
        components.forEach { child -> child.rootView?.let { (it.parent as? ViewGroup)?.removeView(it) } }
        components.clear()
        return self()
    }

    fun getComponents(): List<BaseComponent<*, *>> = components.toList()

    override fun populateView(): C
    {
        super.populateView()
        if (isLayoutInitialized) components.forEach { it.renderAndPopulate() }
        return self()
    }

    private fun attachChild(component: BaseComponent<*, *>)
    {
        val container = rootView as ViewGroup
        val view = component.createView(mInflater, container, mSavedInstanceState)
        // A view created for an earlier parent is moved here.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        component.renderAndPopulate()
    }

    companion object
    {
        /**
         * Set by callbacks that have no work of their own.
         */
        @JvmField
        var globalFlag: Boolean = false
    }
}
