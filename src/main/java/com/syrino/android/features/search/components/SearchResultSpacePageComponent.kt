/*
 * Fills a search-result row for a page of a space, reusing the article row's layout and binding.
 * The tap is wired once in onInitializeLayout. onPopulateView splits the page across the views:
 * the title goes to body and the text to description, and each part is hidden when it is blank.
 * onRenderLayout adds nothing.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchResultArticleBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultSpacePageModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A page of a space found by the search, drawn as an article row: its kind, title, text, picture
 * and author. Tapping the row emits the page on the model's onSelected.
 */
class SearchResultSpacePageComponent(model: SearchResultSpacePageModel) :
    BaseComponent<SearchResultSpacePageComponent, SearchResultSpacePageModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentSearchResultArticleBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_search_result_article

    override fun onInitializeLayout(view: View) {
        // model.postData is read at tap time, so the page emitted is the one the model holds then.
        rootView.setOnClickListener { model.onSelected.onNext(model.postData) }
    }

    override fun onPopulateView() {
        val postData = model.postData
        // A blank tag name hides the badge, while its title is still set to that blank name.
        binding.resultTypeBadge.visible(model.tagTypeData.name.isNotBlank())
        binding.resultTypeBadge.setTitle(model.tagTypeData.name)
        binding.spaceNameBadge.visible(false)
        // Body takes only the title, with no fallback to text as the poll row has, so a blank
        // title leaves body empty.
        binding.body.text = HtmlUtil.stripHtml(postData.title)
        // Description is hidden when the text is blank, but it is still given the stripped text.
        binding.description.visible(postData.text.isNotBlank())
        binding.description.text = HtmlUtil.stripHtml(postData.text)
        // A blank mainImageUrl hides the image, and load is still called with it. Unlike the
        // simple post row, there is no fallback to a link image.
        binding.articleImage.visible(postData.mainImageUrl.isNotBlank())
        binding.articleImage.load(postData.mainImageUrl)
        // The play button follows isVideo alone, whether or not an image is visible.
        binding.playButton.visible(postData.isVideo)
        binding.attributionAvatar.setAvatarUrl(postData.creator.avatarUrl)
        binding.supportText.text = HtmlUtil.stripHtml(postData.creator.getFullName())
    }

    override fun onRenderLayout() {
    }
}
