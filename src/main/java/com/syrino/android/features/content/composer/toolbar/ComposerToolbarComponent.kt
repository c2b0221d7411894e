package com.syrino.android.features.content.composer.toolbar

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.databinding.ComponentComposerToolbarBinding
import com.syrino.android.extensions.visible
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The buttons to attach a GIF, an image or a file to the post being written, and above them the
 * members to mention.
 */
class ComposerToolbarComponent(model: ComposerToolbarComponentModel) :
    BaseComponent<ComposerToolbarComponent, ComposerToolbarComponentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentComposerToolbarBinding.bind(it) }

    @JvmName("requireBinding")
    fun getBinding(): ComponentComposerToolbarBinding = binding

    /** The screen the toolbar's requests (uploads, member searches) are made for. */
    fun getSubscriptionContext(): SubscriptionHandler = this

    override fun getLayoutResource(): Int = R.layout.component_composer_toolbar

    override fun onInitializeLayout(view: View) {
        detachRootViewClickListener()
        binding.gifButton.setOnClickListener { model.onGifClick?.invoke() }
        binding.photoButton.setOnClickListener { model.onPhotoClick?.invoke() }
        binding.fileButton.setOnClickListener { model.onFileClick?.invoke() }
        binding.mediaButton.visible(false)
        binding.hashtagButtonFrame.visible(false)
        binding.makeItBetterButton.visible(false)
        binding.optionMenuLayout.visible(false)
        binding.suggestionsRecycler.layoutManager = LinearLayoutManager(view.context)
    }

    fun setSuggestionsAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.suggestionsRecycler.adapter = adapter
    }

    fun toggleMakeItBetterButton(visible: Boolean) {
        binding.makeItBetterButton.visible(visible)
    }

    override fun onPopulateView() = Unit

    override fun onRenderLayout() {
        binding.suggestionsLayout.visible(model.showSuggestions)
        binding.photoButton.visible(model.onPhotoClick != null)
        binding.fileButton.visible(model.onFileClick != null)
    }

    /** Shows or hides the menu of ways to make the post better, with its shadow. */
    fun toggleMakeItBetterMenu(visible: Boolean) {
        binding.optionMenuLayout.visible(visible)
        binding.optionMenuShadow.visible(visible)
    }

    /** Shows or hides the undo of the last change the menu made. */
    fun toggleMakeItBetterUndoButton(visible: Boolean) {
        binding.optionMenu.menuViewAnimator.visible(visible)
    }
}
