/*
 * Hosts one child component inside the frame's layout, and setComponent only stores that child.
 * Each populate empties the frame, asks the child for its view with the frame as parent, and
 * detaches that view from any earlier parent. It then adds the view at full width and wrapped
 * height, and renders and populates the child.
 */
package com.syrino.android.ui.components.containers

import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.databinding.ComponentFrameBinding
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A plain frame that shows one child component, filling its width.
 */
class FrameComponent(model: ContainerModel = ContainerModel()) : BaseComponent<FrameComponent, ContainerModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentFrameBinding.bind(it) }

    private var child: BaseComponent<*, *>? = null

    override fun getLayoutResource(): Int = R.layout.component_frame

    override fun onInitializeLayout(view: View)
    {
    }

    override fun onPopulateView()
    {
        // With no child set, the frame keeps whatever views it already has.
        val component = child ?: return
        b.root.removeAllViews()
        val view = component.createView(mInflater, b.root, mSavedInstanceState)
        (view.parent as? ViewGroup)?.removeView(view)
        b.root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        component.renderAndPopulate()
    }

    override fun onRenderLayout()
    {
    }

    /** The component the frame shows. */
    fun setComponent(component: BaseComponent<*, *>?): FrameComponent
    {
        // Nothing is shown until the frame is next populated.
        child = component
        return this
    }
}
