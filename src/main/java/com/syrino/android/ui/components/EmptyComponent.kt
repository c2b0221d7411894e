/*
 * Inflates the component_empty layout and leaves every lifecycle hook empty, so it shows that
 * layout with no model-driven content.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

class EmptyComponent(model: EmptyModel) : BaseComponent<EmptyComponent, EmptyModel>(model)
{
    override fun getLayoutResource(): Int = R.layout.component_empty

    override fun onInitializeLayout(view: View) { }
    override fun onPopulateView() { }
    override fun onRenderLayout() { }
}
