/*
 * Embeds a Compose UI in the component system. The adapter keeps its own empty Model for the base
 * class and holds the caller's model in wrappedModel, which is passed to render. Content is set
 * when the view attaches and the composition is disposed when it detaches.
 */
package com.syrino.android.ui.components

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Hosts a Compose [render] function for a wrapped model inside the component architecture.
 */
open class ComposeComponentAdapter<M : Any>(
    model: M,
    var render: @Composable (model: M) -> Unit = {},
) : BaseComponent<ComposeComponentAdapter<M>, ComposeComponentAdapter.Model>(Model())
{
    class Model : BaseComponentModel<Unit>()

    override fun getLayoutResource() = R.layout.component_compose_adapter

    override fun onInitializeLayout(view: View) {}

    // setContent runs only here, so assigning render or wrappedModel later does not by itself call
    // it again.
    override fun onComponentViewAttached() {
        super.onComponentViewAttached()
        (rootView as? ComposeView)?.setContent { render(wrappedModel) }
    }

    // Disposes before calling super, the reverse of the attach order; a root that is not a
    // ComposeView is left untouched.
    override fun onComponentViewDetached() {
        (rootView as? ComposeView)?.disposeComposition()
        super.onComponentViewDetached()
    }

    override fun onPopulateView() {}

    override fun onRenderLayout() {}

    var wrappedModel = model
}
