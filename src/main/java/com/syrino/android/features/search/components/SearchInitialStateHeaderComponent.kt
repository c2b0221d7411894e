/*
 * Renders the search screen's opening header: a main text taken from the model and a description
 * built from a string resource with the model's space passed as its argument. Content is written
 * in onPopulateView, while onRenderLayout applies text appearances and colors computed by the
 * model's style against its theme context. The view binding is created from rootView through
 * AutoComponentViewBinding, and onInitializeLayout does no setup.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchInitialStateHeaderBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.features.search.models.SearchInitialStateHeaderModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SearchInitialStateHeaderComponent(
  model: SearchInitialStateHeaderModel
) : BaseComponent<SearchInitialStateHeaderComponent, SearchInitialStateHeaderModel>(model) {
  private val binding by AutoComponentViewBinding(this) { ComponentSearchInitialStateHeaderBinding.bind(rootView) }

  override fun getLayoutResource() = R.layout.component_search_initial_state_header

  override fun onInitializeLayout(view: View) {
  }

  override fun onPopulateView() {
    model.run {
      binding.mainText.text = text
      // The description is formatted from a string resource rather than taken from the model
      // directly, with space as the single format argument.
      binding.descriptionText.text = resolveString(R.string.search_initial_state_description, space)
    }
  }

  override fun onRenderLayout() {
    val style = model.style
    val themeContext = model.themeContext

    // Main Text
    binding.mainText.run {
      setTextAppearance(style.computeHeaderMainTextStyle(themeContext)) // set text style
      setTextColor(style.computeHeaderMainTextColor(themeContext)) // set text color
    }

    // Description Text
    binding.descriptionText.run {
      setTextAppearance(style.computeDescriptionTextStyle(themeContext)) // set text style
      setTextColor(style.computeDescriptionTextColor(themeContext)) // set text color
    }

    // Container
    binding.headerContainer.setBackgroundColor(style.computeHeaderContainerColor(themeContext).get(viewContext)) // set background color

    // Icon
    ColorPainter.paintColor(binding.icon, style.computeIconColor(themeContext)) // set icon drawable color
  }
}
