package com.syrino.android.features.detail.comments.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentCommentPagerBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * "View N more comments" (or replies); tapping it loads them, with a spinner meanwhile.
 */
class CommentPagerComponent(model: CommentPagerModel) : BaseComponent<CommentPagerComponent, CommentPagerModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentCommentPagerBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_comment_pager

    override fun onInitializeLayout(view: View) {
        attachViewClickListener(binding.pagerLayout, binding.pagerText)
    }

    override fun onShowSpinner(busy: Boolean) {
        binding.pagerSpinner.visible(busy)
        binding.pagerText.visible(!busy)
    }

    override fun onPopulateView() {
        val text = if (model.depth == 0) {
            viewContext.resources.getQuantityString(R.plurals.comments_view_more, model.count, model.count)
        } else {
            viewContext.resources.getQuantityString(R.plurals.replies_view_more, model.count, model.count)
        }
        binding.pagerText.text = text
        binding.pagerBadge.visible(false)
    }

    override fun onRenderLayout() {
        binding.pagerText.setTextColor(model.theme.linkColor.get(viewContext))
        rootView.setPadding(if (model.depth > 0) resolveDimen(R.dimen.margin_large) else 0, 0, 0, 0)
    }
}
