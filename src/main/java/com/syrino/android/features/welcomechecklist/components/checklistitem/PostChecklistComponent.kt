package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPostPreviewCardBinding
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A post of the welcome checklist as a card: its image, title and text, and its checkbox. Tapping
 * the card checks the item and opens the post.
 */
class PostChecklistComponent(model: PostChecklistModel) : BaseComponent<PostChecklistComponent, PostChecklistModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentPostPreviewCardBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_post_preview_card

    override fun onInitializeLayout(view: View) {
        // The item is checked, then the post opens; a failure to open it is only logged.
        rootView.setOnClickListener {
            checkItem()
            ContentController.selectPostId(model.post.postData.id).withSpinner(true).withLoggingErrorHandler().go()
        }
    }

    override fun onPopulateView() {
        val postData = model.post.postData
        binding.titleText.text = model.title
        binding.contentText.setTextAsHtml(model.description)
        binding.contentText.toggleStrikethrough(model.shouldStrikethrough)
        binding.contentText.alpha = model.alphaFactor
        binding.pictureLayout.visible(postData.mainImageUrl.isNotBlank())
        binding.image.load(postData.mainImageUrl)
        binding.playButton.visible(postData.isVideo)
        binding.progressIcon.visible(model.showCheckbox && !model.isBusy)
        binding.progressIcon.setImageResource(if (model.isChecked) R.drawable.icon_checkbox_on else R.drawable.icon_checkbox)
        binding.spinner.visible(model.isBusy)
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
