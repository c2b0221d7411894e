/*
 * Renders one space from the search results into a view-based row. The click listener is attached
 * once, when the layout is initialized. onPopulateView fills the type badge, name, description,
 * picture and joined badge from the model, and rendering adds nothing further.
 */
package com.syrino.android.features.search.components

import android.view.View
import app.consumers.ClickDispatcher
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSearchResultFlexSpaceBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.search.models.SearchResultFlexSpaceModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A space found by the search: its kind, name, description, picture and whether the member has
 * joined it. Tapping the row opens the space.
 */
class SearchResultFlexSpaceComponent(model: SearchResultFlexSpaceModel) :
    BaseComponent<SearchResultFlexSpaceComponent, SearchResultFlexSpaceModel>(model) {

    /**
     * Binds rootView directly, not the lambda's argument.
     */
    private val binding by AutoComponentViewBinding(this) { ComponentSearchResultFlexSpaceBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_search_result_flex_space

    override fun onInitializeLayout(view: View) {
        // The listener is attached once here, not on each populate.
        rootView.setOnClickListener(ClickDispatcher(this, 26))
    }

    override fun onPopulateView() {
        val space = model.flexSpace
        // The type badge shows only for a non-blank type name; its title is still set when it is
        // hidden.
        binding.resultTypeBadge.visible(model.tagTypeData.name.isNotBlank())
        binding.resultTypeBadge.setTitle(model.tagTypeData.name)
        // The name is passed through stripHtml, so the row shows plain text even if the name holds
        // markup.
        binding.body.text = HtmlUtil.stripHtml(space.name)
        // A blank description hides its line; the text is still assigned either way.
        binding.description.visible(space.description.isNotBlank())
        binding.description.text = HtmlUtil.stripHtml(space.description)
        binding.spaceImage.setAvatarUrl(space.avatarImageUrl)
        // The joined badge follows isMember on every populate.
        binding.joinedBadge.visible(space.isMember)
    }

    /**
     * Rendering does nothing; every view is set in onPopulateView.
     */
    override fun onRenderLayout() {
    }
}
