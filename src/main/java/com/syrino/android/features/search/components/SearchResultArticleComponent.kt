/*
 * Binds a post found by search into a row: a type badge, a space badge, the title, an optional
 * description, the creator's avatar and name, an optional image, and a play button. Every value is
 * read from model.postData and model.tagTypeData, and text from the post passes through
 * HtmlUtil.stripHtml first. toggleVisibilityWithAction decides each optional view's visibility
 * from a condition and takes a block that configures the view as its receiver. A tap on the row
 * emits the post through model.onSelected.
 */
package com.syrino.android.features.search.components

import android.app.Activity
import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchResultArticleBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultArticleModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SearchResultArticleComponent(model : SearchResultArticleModel) : BaseComponent<SearchResultArticleComponent, SearchResultArticleModel>(model) {

  private val binding by AutoComponentViewBinding(this) { ComponentSearchResultArticleBinding.bind(rootView) }

  override fun getLayoutResource(): Int = R.layout.component_search_result_article

  override fun onInitializeLayout(view: View) {
    rootView.setOnClickListener { model.onSelected.onNext(model.postData) }
  }

  override fun onPopulateView() {
    val tagTypeData = model.tagTypeData
    val postData = model.postData

    binding.resultTypeBadge.toggleVisibilityWithAction(
      tagTypeData.name.isNotBlank(),
    ) { text = tagTypeData.name }
    // This uses the same condition as the call above. A tap on the badge runs the tag type's
    // about-content action, if any, with viewContext cast to Activity, so the view context must be
    // an Activity.
    binding.resultTypeBadge.toggleVisibilityWithAction(
      model.tagTypeData.name.isNotBlank(),
    ) { setOnClickListener { model.tagTypeData.getAboutContentAction()?.invoke(viewContext as Activity) } }
    // The space badge is used only for a space tag with a non-blank name that is not of network
    // type; its label is resolved with the badge's own context.
    binding.spaceNameBadge.toggleVisibilityWithAction(
      postData.getSpaceTag().name.isNotBlank() && !postData.getSpaceTag().isNetworkType
    ) {
      with(binding.spaceNameBadge) {
        postData.getSpaceTag().run {
          text = name.get(context)
          setLeftIcon(format, avatarUrl, theme)
          setRightBorderColor(theme.headerColor)
        }
      }
    }
    // This border color is set outside the toggle, so it is applied whether or not the badge is
    // shown.
    binding.spaceNameBadge.setRightBorderColor(postData.getSpaceTag().theme.headerColor)
    binding.body.text = HtmlUtil.stripHtml(postData.title)
    binding.description.toggleVisibilityWithAction(postData.simpleText.isNotBlank()) {
      text = HtmlUtil.stripHtml(postData.simpleText)
    }

    binding.attributionAvatar.setAvatarUrl(postData.creator.avatarUrl)
    binding.supportText.text = HtmlUtil.stripHtml(postData.creator.getFullName())
    // The post's own image is preferred and the embedded link's image is the fallback; for
    // example, a blank mainImageUrl with an embedded image URL still shows the image and loads the
    // embedded one.
    binding.articleImage
        .toggleVisibilityWithAction(postData.mainImageUrl.isNotBlank() || postData.embeddedLink.imageUrl.isNotBlank()) {
          load(postData.mainImageUrl.ifBlank { postData.embeddedLink.imageUrl })
        }
    // The play button follows either video flag, so a plain post with an embedded video still
    // shows it.
    binding.playButton.visible(
      postData.isVideo || postData.embeddedLink.isVideo
    )
  }

  override fun onRenderLayout() {
  }
}
