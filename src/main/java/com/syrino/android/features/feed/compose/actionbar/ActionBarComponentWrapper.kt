/*
 * Hosts the Compose ActionBarComponent inside the view-based BaseComponent system by inflating a
 * layout that holds a ComposeView.
 */
package com.syrino.android.features.feed.compose.actionbar

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ActionBarComponentWrapper(
    model: ActionBarWrapperModel
): BaseComponent<ActionBarComponentWrapper, ActionBarWrapperModel>(model) {
    override fun getLayoutResource(): Int = R.layout.compose_view_layout

    private val b: ComposeViewLayoutBinding by AutoComponentViewBinding(this) { ComposeViewLayoutBinding.bind(it) }

    override fun onInitializeLayout(view: View) {}

    override fun onPopulateView() {}

    /**
     * Content is set at render time, not at populate. Each call replaces the ComposeView's content
     * with an action bar built from the current actionBarModel.
     */
    override fun onRenderLayout() {
        b.composeView.setContent {
            ActionBarComponent(
                model = model.actionBarModel
            )
        }
    }
}
