package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.databinding.ComponentSuggestionChecklistBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A suggested step of the welcome checklist as a row: its picture, its title and its checkbox.
 * Tapping the row checks the item and follows the suggestion's link.
 */
class SuggestionChecklistComponent(model: SuggestionChecklistModel) :
    BaseComponent<SuggestionChecklistComponent, SuggestionChecklistModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentSuggestionChecklistBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_suggestion_checklist

    override fun onInitializeLayout(view: View) {
        // The item is checked, then the suggestion's link is followed.
        rootView.setOnClickListener {
            checkItem()
            DeepLinkManager.handleLink(model.suggestion.actionUrl, true, false)
        }
    }

    override fun onPopulateView() {
        binding.suggestionTitle.text = model.suggestion.title
        binding.suggestionTitle.alpha = model.alphaFactor
        binding.spaceImage.alpha = model.alphaFactor
        binding.spaceImage.setSize(AvatarSize.SIZE_64)
        binding.spaceImage.setAvatarUrl(model.imageUrl)
        val checkbox = binding.checkboxLayout
        checkbox.root.visible(model.showCheckbox)
        checkbox.checkboxIcon.visible(!model.isBusy)
        checkbox.checkboxIcon.setImageResource(if (model.isChecked) R.drawable.icon_checkbox_on else R.drawable.icon_checkbox)
        checkbox.spinner.visible(model.isBusy)
    }

    override fun onRenderLayout() {
    }

    /**
     * Marks the item done, on the row at once and then on the server.
     */
    fun checkItem(): SuggestionChecklistComponent {
        model.item.updateProgress(this, true)
        return this
    }

    companion object {
        @JvmStatic
        fun create(): SuggestionChecklistComponent = SuggestionChecklistComponent(SuggestionChecklistModel())
    }
}
