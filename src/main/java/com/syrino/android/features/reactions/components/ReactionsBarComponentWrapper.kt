package com.syrino.android.features.reactions.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.extensions.isDarkMode
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Hosts the reactions bar inside the view-based component system; it is gone while there are no
 * reactions.
 */
class ReactionsBarComponentWrapper(model: Model) : BaseComponent<ReactionsBarComponentWrapper, ReactionsBarComponentWrapper.Model>(model) {

    class Model(var reactionsBarModel: ReactionsBarModel = ReactionsBarModel()) : BaseComponentModel<Model>()

    private val binding by AutoComponentViewBinding(this) { ComposeViewLayoutBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.compose_view_layout

    override fun onInitializeLayout(view: View) = Unit

    override fun onPopulateView() = Unit

    override fun onRenderLayout() {
        val barModel = model.reactionsBarModel
        rootView.visibility = if (barModel.hasReactions) View.VISIBLE else View.GONE
        binding.composeView.setContent {
            MNTheme(viewContext.isDarkMode()) {
                ReactionsBarComponent(model = barModel)
            }
        }
    }
}
