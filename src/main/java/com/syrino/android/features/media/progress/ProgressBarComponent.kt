/*
 * Draws a ProgressBarModel: the bar's maximum is fixed at 100 when the layout is created, and each
 * populate pass copies the model's percentage to both the bar and its label.
 */
package com.syrino.android.features.media.progress

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentProgressBarBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A horizontal progress bar with its percentage beside it.
 */
class ProgressBarComponent(model: ProgressBarModel) : BaseComponent<ProgressBarComponent, ProgressBarModel>(model) {
    private val binding by AutoComponentViewBinding(this) { ComponentProgressBarBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_progress_bar

    override fun onInitializeLayout(view: View) {
        // Matches the model's 0..100 clamp, so progress reads directly as a percentage.
        binding.progressBar.max = 100
    }

    override fun onPopulateView() {
        binding.progressBar.progress = model.currentProgress
        // For example, a progress of 42 shows as "42%" beside the bar.
        binding.progressText.text = "${model.currentProgress}%"
    }

    override fun onRenderLayout() {
        // No click handling
    }
}
