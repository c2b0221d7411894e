/*
 * Renders one hashtag row from a HashtagListItemModel. The view binding is set up once for the
 * layout, the skeleton, trending badge and highlighted and suggested icons are hidden when the
 * layout is initialized, and each populate copies the model's hashtagText into the text view.
 */
package com.syrino.android.features.hashtags.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentHashtagListItemBinding
import com.syrino.android.extensions.gone
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A row of a hashtag list: the hash icon and the hashtag's text. Tapping it chooses the hashtag.
 */
class HashtagListItemComponent(model: HashtagListItemModel) :
    BaseComponent<HashtagListItemComponent, HashtagListItemModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentHashtagListItemBinding.bind(rootView) }

    override fun getLayoutResource() = R.layout.component_hashtag_list_item

    /**
     * These views are hidden for every row, and nothing in this class shows them again.
     */
    override fun onInitializeLayout(view: View) {
        binding.skeleton.gone()
        binding.hashtagTrendingBadge.gone()
        binding.hashtagHighlightedIcon.gone()
        binding.hashtagSuggestedIcon.gone()
    }

    override fun onPopulateView() {
        binding.hashtagText.text = model.hashtagText
    }

    override fun onRenderLayout() = Unit
}
