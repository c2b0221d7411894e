package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.onboarding.SwitchingConsumer
import app.handlers.ActionConsumer
import com.syrino.android.R
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.IconView

/**
 * A list the user grows row by row: each row holds an item made by [itemFactory] with a remove
 * button beside it, and an add button ends the list. The model's minimum and maximum bound it.
 */
class ListCreatorContainerComponent<T : BaseComponent<*, *>>(
    model: ListCreatorContainerModel,
    private val itemFactory: () -> T
) : BaseComponent<ListCreatorContainerComponent<T>, ListCreatorContainerModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentContainerBinding.bind(it) }

    /** The rows, then the add button last. */
    val components: MutableList<BaseComponent<*, *>> = mutableListOf()

    val addButton: LegacyButtonComponent = LegacyButtonComponent(
        LegacyButtonModel().setTitle(model.addButtonTitle)
    )

    init
    {
        addButton.model.setOnClickHandler(ActionConsumer(this, 12))
        components.add(addButton)
    }

    override fun getLayoutResource(): Int = R.layout.component_container

    override fun onInitializeLayout(view: View)
    {
    }

    override fun onPopulateView()
    {
        b.componentContainer.removeAllViews()
        components.forEach { attach(it) }
    }

    override fun onRenderLayout()
    {
    }

    /** The number of rows (the add button not counted). */
    fun itemCount(): Int = components.size - 1

    /** The number of components, the add button counted. */
    fun size(): Int = components.size

    /**
     * Adds a row before the add button; with [focus] its item takes the focus.
     */
    fun addItem(focus: Boolean)
    {
        val row = HorizontalSplitContainerComponent(HorizontalSplitContainerModel())
        val item = itemFactory()
        val remove = ViewComponent(IconView(getViewContext()).apply { setImageResource(R.drawable.ic_close_24) })
        remove.model.setOnClickHandler(SwitchingConsumer(model, this, 0, row))
        row.setLeftComponent(item).setRightComponent(remove)
        components.add(components.size - 1, row)
        if (isLayoutInitialized) attach(row, components.size - 2)
        if (focus) item.requestFocus()
        if (model.hasMaxSize() && itemCount() >= model.maxSize) addButton.model.markDisabled()
    }

    fun removeComponent(component: BaseComponent<*, *>)
    {
        components.remove(component)
        component.rootView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private fun attach(component: BaseComponent<*, *>, index: Int = -1)
    {
        val container = b.componentContainer
        val view = component.createView(mInflater ?: LayoutInflater.from(getViewContext()), container, mSavedInstanceState)
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, index)
        component.renderAndPopulate()
    }
}
