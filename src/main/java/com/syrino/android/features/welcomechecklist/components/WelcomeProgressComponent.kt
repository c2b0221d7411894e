/*
 * Draws the checklist's progress card from its model's counts: a bar, an "x of y" label and a
 * view-list button that raises the model's click handler. The welcome checklist composite copies
 * its counts into this model before populating, so the card follows the network's checklist.
 */
package com.syrino.android.features.welcomechecklist.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentWelcomeProgressBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [WelcomeProgressModel]: a bar, "x of y done", and the button that opens the list.
 */
class WelcomeProgressComponent(model: WelcomeProgressModel) : BaseComponent<WelcomeProgressComponent, WelcomeProgressModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentWelcomeProgressBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_welcome_progress

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
        // The composite sets this handler to open the checklist fragment.
        binding.viewListButton.setOnClickListener { model.signalClick() }
    }

    override fun onPopulateView()
    {
        with(model) {
            // An empty checklist (total 0) gets a bar max of 1 and progress 0, so it draws an
            // empty bar.
            binding.welcomeProgressBar.max = totalCount.coerceAtLeast(1)
            // The bar is capped at the total: 7 done of 5 fills a bar of 5, while the label still
            // reads 7 of 5.
            binding.welcomeProgressBar.progress = completedCount.coerceAtMost(totalCount)
            binding.welcomeProgressLabel.setText(MNString.fromStringRes(R.string.welcome_checklist_progress, completedCount, totalCount))
            binding.viewListButton.setText(MNString.fromStringRes(R.string.welcome_checklist_view_list))
        }
    }

    override fun onRenderLayout() {}
    //endregion Lifecycle
}
