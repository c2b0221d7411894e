/*
 * Shows the composer toolbar's option menus as pages of a view animator, starting at
 * defaultMenuIndex.
 */
package com.syrino.android.features.content.composer.toolbar

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentComposerToolbarOptionMenuBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The option menus of the composer toolbar, one page of the animator each; the page at
 * [defaultMenuIndex] shows first.
 */
class ComposerToolbarOptionMenuComponent(model: ComposerToolbarOptionMenuModel, val defaultMenuIndex: Int = 0) :
    BaseComponent<ComposerToolbarOptionMenuComponent, ComposerToolbarOptionMenuModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentComposerToolbarOptionMenuBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_composer_toolbar_option_menu

    override fun onInitializeLayout(view: View) {
        // The starting page is set once, when the layout is built. Populating and rendering change
        // nothing here, so nothing in this class moves to another page afterwards.
        binding.menuViewAnimator.displayedChild = defaultMenuIndex
    }

    override fun onPopulateView() {
    }

    override fun onRenderLayout() {
    }
}
