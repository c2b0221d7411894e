/*
 * Shows an event page found by search, reusing the article result layout and its binding. Unlike
 * the other result rows, every text value, visibility flag and border color arrives precomputed on
 * the model, so this class only copies them into views. A tap on the row emits model.eventPage
 * through model.onSelected, while loadEventPage navigates to the event page's space directly.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.utils.sendNavigationCommand
import com.syrino.android.databinding.ComponentSearchResultArticleBinding
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultEventPageModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SearchResultEventPageComponent(model : SearchResultEventPageModel) : BaseComponent<SearchResultEventPageComponent, SearchResultEventPageModel>(model) {

  private val binding by AutoComponentViewBinding(this) { ComponentSearchResultArticleBinding.bind(rootView) }

  override fun getLayoutResource(): Int = R.layout.component_search_result_article

  override fun onInitializeLayout(view: View) {
    rootView.setOnClickListener { model.onSelected.onNext(model.eventPage) }
  }

  override fun onPopulateView() {
    // The blocks here call the model's callbacks instead of configuring the view, so the badge
    // labels, description text and image are not set by this class.
    binding.resultTypeBadge.toggleVisibilityWithAction(
      model.isTypeBadgeVisible,
    ) { model.onTypeBadgeSelected.invoke() }
    binding.spaceNameBadge.toggleVisibilityWithAction(
      model.isSpaceNameVisible
    ) { model.onSpaceNameSelected.invoke() }
    // Applied outside the toggle, so the border color is set even when the space badge is hidden.
    binding.spaceNameBadge.setRightBorderColor(model.rightBorderColor)
    binding.body.text = model.title
    binding.description.toggleVisibilityWithAction(
      model.isDescriptionVisible
    ) { model.onDescriptionSelected.invoke() }
    binding.attributionAvatar.setAvatarUrl(model.avatarURL)
    binding.supportText.text = model.supportText
    binding.articleImage.toggleVisibilityWithAction(
      model.isArticleImageVisible
    ) { model.onArticleImageSelected.invoke() }
    binding.playButton.visible(model.isPlayButtonVisible)
  }

  override fun onRenderLayout() {
  }

  /**
   * Opens the event page found: its space, at the event page, loaded afresh.
   */
  fun loadEventPage() {
    // The space is identified by the event page's parentId, and forceRefresh asks the navigation
    // to load it afresh rather than reuse what is already shown.
    sendNavigationCommand(NavigateToSpace(model.eventPage.parentId, OwnableSpaceFeature.EVENT_PAGE, forceRefresh = true))
  }
}
