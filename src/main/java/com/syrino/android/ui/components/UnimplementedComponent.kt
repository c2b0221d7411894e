/*
 * Shows a placeholder message with an optional dismiss icon, visible only when Config.isDebug() is
 * true. onInitializeLayout wires the icon to the model's signalDismissClick, and onPopulateView
 * shows the icon per allowDismiss and sets the message. onRenderLayout sets the visibility flag
 * again on each render.
 */
package com.syrino.android.ui.components

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentUnimplementedBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

@StabilityInferred(parameters = 0)
class UnimplementedComponent(
    model: UnimplementedModel
) : BaseComponent<UnimplementedComponent, UnimplementedModel>(model) {
    private val bindingDelegate = AutoComponentViewBinding(this) { ComponentUnimplementedBinding.bind(it) }
    private val binding: ComponentUnimplementedBinding by bindingDelegate

    override fun getLayoutResource(): Int = R.layout.component_unimplemented

    override fun onInitializeLayout(view: View) {
        binding.dismissIcon.setOnClickListener { model.signalDismissClick() }
    }

    override fun onPopulateView() {
        // This only hides the icon; the click listener set at layout time stays attached.
        binding.dismissIcon.visible(model.allowDismiss)
        binding.debugMessage.setText(model.message)
    }

    override fun onRenderLayout() {
        model.setVisibilityFlag(if (Config.isDebug()) View.VISIBLE else View.GONE, false)
    }

    companion object {
        /**
         * The defaults give an empty message with the dismiss icon shown; the message string is
         * wrapped with MNString.fromString.
         */
        fun create(
            message: String = "",
            allowDismiss: Boolean = true
        ) = UnimplementedComponent(
            UnimplementedModel().apply {
                this.message = MNString.fromString(message)
                this.allowDismiss = allowDismiss
            }
        )
    }
}
