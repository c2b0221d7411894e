package com.syrino.android.features.onboarding.internal.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentCancelProgressBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The row of internal onboarding that lets a member give up their progress: a label, the action and
 * an arrow; a tap runs the model's action.
 */
class CancelProgressComponent(model: CancelProgressModel) :
    BaseComponent<CancelProgressComponent, CancelProgressModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentCancelProgressBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_cancel_progress

    override fun onInitializeLayout(view: View) {
        view.setOnClickListener { model.onClick?.run() }
    }

    override fun onPopulateView() {
        binding.label.text = model.label
        binding.action.text = model.actionText
    }

    override fun onRenderLayout() {
    }
}
