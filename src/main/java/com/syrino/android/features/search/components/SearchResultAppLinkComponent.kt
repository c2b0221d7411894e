/*
 * Shows one app-link search result as a tappable row: the link title with HTML removed and a
 * tinted right arrow. A tap anywhere on the row emits the model's appLinkData through
 * model.onSelected, so the subscriber decides how the link is opened.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentSearchResultAppLinkBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.search.models.SearchResultAppLinkModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SearchResultAppLinkComponent(model : SearchResultAppLinkModel) : BaseComponent<SearchResultAppLinkComponent, SearchResultAppLinkModel>(model) {

  private val binding by AutoComponentViewBinding(this) { ComponentSearchResultAppLinkBinding.bind(rootView) }

  override fun getLayoutResource(): Int = R.layout.component_search_result_app_link

  override fun onInitializeLayout(view: View) {
    rootView.setOnClickListener { model.onSelected.onNext(model.appLinkData) }
  }

  override fun onPopulateView() {
    // stripHtml keeps markup in the title from showing as raw tags in the plain TextView.
    binding.body.text = HtmlUtil.stripHtml(model.appLinkData.title)
  }

  override fun onRenderLayout() {
    // ifDarkLight chooses between grey_6 and iconColor by the current theme.
    ColorPainter.paintColor(binding.rightArrow, ifDarkLight(MNColor.grey_6, MNColor.iconColor))
  }
}
