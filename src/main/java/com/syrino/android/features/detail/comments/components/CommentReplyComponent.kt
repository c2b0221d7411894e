package com.syrino.android.features.detail.comments.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentCommentReplyBinding
import com.syrino.android.extensions.load
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * "Reply to Ada…" under a thread; tapping it starts a reply in the composer.
 */
class CommentReplyComponent(model: CommentReplyModel) : BaseComponent<CommentReplyComponent, CommentReplyModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentCommentReplyBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_comment_reply

    override fun onInitializeLayout(view: View) {
        attachViewClickListener(binding.replyText, binding.replyAvatar)
    }

    override fun onPopulateView() {
        binding.replyText.text = model.text.get(viewContext)
        binding.replyAvatar.load(url = model.avatarUrl, circle = true)
    }

    override fun onRenderLayout() {
        rootView.setPadding(if (model.depth > 0) resolveDimen(R.dimen.margin_large) else 0, 0, 0, 0)
    }
}
