/*
 * Binds a comment found by search into a row: a type badge, the comment text, the creator's avatar
 * and name, and either an image or a large avatar. Data comes from model.commentData and
 * model.tagTypeData, with text run through HtmlUtil.stripHtml. A tap on the row emits the comment
 * through model.onSelected.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchResultCommentBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultCommentModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SearchResultCommentComponent(model : SearchResultCommentModel) : BaseComponent<SearchResultCommentComponent, SearchResultCommentModel>(model) {

  private val binding by AutoComponentViewBinding(this) { ComponentSearchResultCommentBinding.bind(rootView) }

  override fun getLayoutResource(): Int = R.layout.component_search_result_comment

  override fun onInitializeLayout(view: View) {
    rootView.setOnClickListener { model.onSelected.onNext(model.commentData) }
  }

  override fun onPopulateView() {
    val tagTypeData = model.tagTypeData

    binding.resultTypeBadge.toggleVisibilityWithAction(
      tagTypeData.name.isNotBlank(),
    ) { text = tagTypeData.name }
    // The condition is fixed at false with an empty block, so comment results never show a space
    // badge.
    binding.spaceNameBadge.toggleVisibilityWithAction(false) {}
    val commentData = model.commentData
    binding.description.text = HtmlUtil.stripHtml(commentData.text)
    binding.attributionAvatar.setAvatarUrl(commentData.creator.avatarUrl)
    binding.supportText.text = HtmlUtil.stripHtml(commentData.creator.getFullName())
    // hasImage drives both the image and the large avatar with opposite conditions, so a comment
    // shows exactly one of them.
    val hasImage = commentData.imageUrl.isNotBlank() || commentData.embeddedLink.imageUrl.isNotBlank()
    binding.commentImage
        .toggleVisibilityWithAction(hasImage) {
          // The comment's own imageUrl wins; the embedded link's image is used only when that is
          // blank.
          load(commentData.imageUrl.ifBlank { commentData.embeddedLink.imageUrl })
        }
    // Only the embedded link decides the play button here, as the comment itself has no video flag
    // checked.
    binding.playButton.visible(
        commentData.embeddedLink.isVideo
    )
    // The large avatar takes the image's place when the comment has no image
    binding.largeAttributionAvatar
        .toggleVisibilityWithAction(!hasImage) {
          setAvatarUrl(commentData.creator.avatarUrl)
        }
  }

  override fun onRenderLayout() {
  }
}
