package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.databinding.ComponentItemPreviewCardBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A card previewing one item (a space, a post): image, title, content and info lines, a side bar
 * in the item's color and its badges. Tapping the card signals the model's click handler.
 */
class ItemPreviewCardComponent(model: ItemPreviewCardModel) :
    BaseComponent<ItemPreviewCardComponent, ItemPreviewCardModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentItemPreviewCardBinding.bind(rootView) }

    override fun getLayoutResource() = R.layout.component_item_preview_card

    override fun onInitializeLayout(view: View) {
        // The checkbox belongs to checklist items only.
        binding.checkboxLayout.root.visible(false)
        binding.indicatorBadge.visible(false)
    }

    override fun onPopulateView() {
        binding.itemImageview.setShape(model.imageShape)
        binding.itemImageview.load(model.imageUrl)
        binding.titleTextview.text = model.titleText
        binding.contentTextview.visible(model.contentText.isNotBlank())
        binding.contentTextview.text = model.contentText
        binding.infoTextview.visible(model.infoText.isNotBlank())
        binding.infoTextview.text = model.infoText

        val infoBadge = model.infoBadge
        binding.infoBadge.visible(infoBadge != null)
        if (infoBadge != null) binding.infoBadge.setBadgeModel(infoBadge)

        // Only cards of the welcome checklist show their checkbox.
        binding.checkboxLayout.root.visible(model.showCheckbox)
        binding.checkboxLayout.checkboxIcon.setImageResource(if (model.isChecked) R.drawable.icon_checkbox_on else R.drawable.icon_checkbox)

        val membershipBadge = model.membershipBadge
        binding.membershipTag.visible(membershipBadge != null && !membershipBadge.title.isBlank())
        if (membershipBadge != null) binding.membershipTag.setBadgeModel(membershipBadge)
    }

    /**
     * Fills the card from [space]: its avatar, name and description.
     */
    fun populateFromSpace(space: FlexSpace) {
        model.setImageUrl(space.getAvatarUrl(viewContext))
            .setTitle(space.name)
            .setContentText(space.description)
            .markDirty()
    }

    /**
     * Marks the card's checklist item done, on the card at once and then on the server.
     */
    fun checkItem(): ItemPreviewCardComponent {
        model.item.updateProgress(this, true)
        return this
    }

    override fun onRenderLayout() {
        val sideBarColor = model.sideBarColor
        binding.sidebarImageview.visible(sideBarColor != null)
        if (sideBarColor != null) binding.sidebarImageview.setBackgroundColor(sideBarColor.get(viewContext))
    }
}
