/*
 * Fills a search-result row for a plain post from a SearchResultSimplePostModel. The tap is wired
 * once in onInitializeLayout, and onPopulateView copies the post and its kind tag into the views
 * bound from rootView. The shown image comes from the post itself or, failing that, from its
 * embedded link. onRenderLayout adds nothing.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchResultSimplePostBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultSimplePostModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A post found by the search: its kind, its text, its picture and who wrote it. Tapping the row
 * emits the post on the model's onSelected.
 */
class SearchResultSimplePostComponent(model: SearchResultSimplePostModel) :
    BaseComponent<SearchResultSimplePostComponent, SearchResultSimplePostModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentSearchResultSimplePostBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_search_result_simple_post

    override fun onInitializeLayout(view: View) {
        // model.postData is read at tap time, so the emitted post is the one the model holds then.
        rootView.setOnClickListener { model.onSelected.onNext(model.postData) }
    }

    override fun onPopulateView() {
        val postData = model.postData
        // A blank tag name hides the badge, but its title is still set to that blank name.
        binding.resultTypeBadge.visible(model.tagTypeData.name.isNotBlank())
        binding.resultTypeBadge.setTitle(model.tagTypeData.name)
        binding.spaceNameBadge.visible(false)
        // The question icon and the space badge are hidden for every post row.
        binding.postQuestionIcon.visible(false)
        binding.description.text = HtmlUtil.stripHtml(postData.text)
        // The post's own image wins. The embedded link's image stands in only when mainImageUrl is
        // blank. For example, a blank mainImageUrl with link image U loads U, and both blank hides
        // the image.
        val imageUrl = postData.mainImageUrl.ifBlank { postData.embeddedLink.imageUrl }
        binding.postImage.visible(imageUrl.isNotBlank())
        binding.postImage.load(imageUrl)
        // The play button follows isVideo alone, so it can show even when no image is visible.
        binding.playButton.visible(postData.isVideo)
        binding.attributionAvatar.setAvatarUrl(postData.creator.avatarUrl)
        binding.supportText.text = HtmlUtil.stripHtml(postData.creator.getFullName())
    }

    override fun onRenderLayout() {
    }
}
