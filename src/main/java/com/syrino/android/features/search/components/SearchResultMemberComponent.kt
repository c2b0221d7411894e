/*
 * Renders one member from the search results into a view-based row: avatar, full name and, when
 * given, location. Tapping the row logs the member id and sends a navigation command to that
 * member's profile.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.databinding.ComponentSearchResultMemberBinding
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultMemberModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.utils.sendNavigationCommand
import timber.log.Timber

/**
 * Member row in search results, built from a SearchResultMemberModel.
 */
class SearchResultMemberComponent(model : SearchResultMemberModel) : BaseComponent<SearchResultMemberComponent, SearchResultMemberModel>(model) {

  /**
   * Binds rootView directly.
   */
  private val binding by AutoComponentViewBinding(this) { ComponentSearchResultMemberBinding.bind(rootView) }

  override fun getLayoutResource(): Int = R.layout.component_search_result_member

  override fun onInitializeLayout(view: View) {
    // A click on the row opens the member's profile.
    rootView.setOnClickListener {
      // model is read when the tap happens, not when the listener is attached.
      Timber.d("Launching Member Profile ${model.memberData.id}")
      sendNavigationCommand(NavigateToProfile(model.memberData.id))
    }
  }

  override fun onPopulateView() {
    val member = model.memberData
    binding.avatar.setAvatarUrl(member.avatarUrl)
    // The full name is passed through stripHtml, so markup never shows in the row.
    binding.body.text = HtmlUtil.stripHtml(member.getFullName())
    // Member rows carry no type badge.
    binding.resultTypeBadge.visible(false)
    // The location line and its icon show only when the member gave a location.
    binding.supportIcon.visible(member.location.isNotBlank())
    // The icon and the text use the same blank test, so they are shown or hidden together.
    binding.supportText.toggleVisibilityWithAction(member.location.isNotBlank()) {
      text = HtmlUtil.stripHtml(member.location)
    }
  }

  /**
   * Rendering does nothing; every view is set in onPopulateView.
   */
  override fun onRenderLayout() {
  }
}
