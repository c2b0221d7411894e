package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPostChecklistBinding
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A post of the welcome checklist as a row: its image, title and text, and its checkbox. Tapping
 * the card checks the item and opens the post.
 */
class PostChecklistComponent(model: PostChecklistModel) : BaseComponent<PostChecklistComponent, PostChecklistModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentPostChecklistBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_post_checklist

    override fun onInitializeLayout(view: View) {
        // The item is checked, then the post opens; a failure to open it is only logged.
        rootView.setOnClickListener {
            checkItem()
            ContentController.selectPostId(model.post.postData.id).withSpinner(true).withLoggingErrorHandler().go()
        }
    }

    override fun onPopulateView() {
        val postData = model.post.postData
        binding.postTitle.text = model.title
        binding.postDescription.setTextAsHtml(model.description)
        binding.postDescription.toggleStrikethrough(model.shouldStrikethrough)
        binding.postDescription.alpha = model.alphaFactor
        binding.postImage.visible(postData.mainImageUrl.isNotBlank())
        binding.postImage.load(postData.mainImageUrl)
        val checkbox = binding.checkboxLayout
        checkbox.root.visible(model.showCheckbox)
        checkbox.checkboxIcon.visible(!model.isBusy)
        checkbox.checkboxIcon.setImageResource(if (model.isChecked) R.drawable.icon_checkbox_on else R.drawable.icon_checkbox)
        checkbox.spinner.visible(model.isBusy)
    }

    override fun onRenderLayout() {
    }

    /**
     * Marks the item done, on the card at once and then on the server.
     */
    fun checkItem(): PostChecklistComponent {
        model.item.updateProgress(this, true)
        return this
    }

    companion object {
        @JvmStatic
        fun create(): PostChecklistComponent = PostChecklistComponent(PostChecklistModel())
    }
}
