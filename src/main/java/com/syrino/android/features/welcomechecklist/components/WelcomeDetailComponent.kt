/*
 * Draws the checklist's closable greeting card. Title and subtitle are read from the model on each
 * populate. The close button hides the card by setting the model gone and marking it dirty.
 */
package com.syrino.android.features.welcomechecklist.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentWelcomeDetailBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [WelcomeDetailModel]; the close button hides it.
 */
class WelcomeDetailComponent(model: WelcomeDetailModel) : BaseComponent<WelcomeDetailComponent, WelcomeDetailModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentWelcomeDetailBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_welcome_detail

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
        // Closing only marks the model gone, and nothing in this class shows the card again.
        binding.closeButton.setOnClickListener { model.toggleGone(true).markDirty() }
    }

    override fun onPopulateView()
    {
        binding.welcomeTitle.setText(model.title)
        binding.welcomeSubtitle.setText(model.subtitle)
    }

    override fun onRenderLayout() {}
    //endregion Lifecycle
}
