/*
 * Fills a search-result row for a poll from a SearchResultPollModel through the base component's
 * lifecycle. getLayoutResource names the layout, onInitializeLayout wires the tap, and
 * onPopulateView copies the model's poll and tag into the views bound from rootView.
 * onRenderLayout adds nothing.
 */
package com.syrino.android.features.search.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchResultPollBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultPollModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A poll found by the search: its kind, its question, its picture and who asked it. Tapping the
 * row emits the poll on the model's onSelected.
 */
class SearchResultPollComponent(model: SearchResultPollModel) : BaseComponent<SearchResultPollComponent, SearchResultPollModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentSearchResultPollBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_search_result_poll

    override fun onInitializeLayout(view: View) {
        // The listener reads model.pollData at tap time, not when it is set, so a model given a
        // new poll later still emits the current one.
        rootView.setOnClickListener { model.onSelected.onNext(model.pollData) }
    }

    override fun onPopulateView() {
        val pollData = model.pollData
        // A blank tag name hides the badge, but the next line still sets that blank name as its
        // title.
        binding.resultTypeBadge.visible(model.tagTypeData.name.isNotBlank())
        binding.resultTypeBadge.setTitle(model.tagTypeData.name)
        // The space name badge is hidden for every poll row.
        binding.spaceNameBadge.visible(false)
        // A non-blank title is shown; a blank one falls back to the poll's text. Either one passes
        // through HtmlUtil.stripHtml.
        binding.body.text = HtmlUtil.stripHtml(pollData.title.ifBlank { pollData.text })
        // A blank image URL hides the image view, yet load is still called with it on the next
        // line.
        binding.pollImage.visible(pollData.mainImageUrl.isNotBlank())
        binding.pollImage.load(pollData.mainImageUrl)
        binding.attributionAvatar.setAvatarUrl(pollData.creator.avatarUrl)
        binding.supportText.text = HtmlUtil.stripHtml(pollData.creator.getFullName())
    }

    override fun onRenderLayout() {
    }
}
