package com.syrino.android.features.content.shared

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.extensions.visible
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.models.view.ButtonViewModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The view-based promo card of a flex space the member has not joined: its avatar, name,
 * subtitle and privacy, with a button to its about page. Tapping the card signals the model's
 * click handler.
 */
class LegacyPromoCardComponent(model: LegacyPromoCardModel) :
    BaseComponent<LegacyPromoCardComponent, LegacyPromoCardModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentPromoCardBinding.bind(rootView) }

    override fun getLayoutResource() = R.layout.component_promo_card

    override fun onInitializeLayout(view: View) {
        binding.rightButton.setOnClickListener { model.flexSpace.showSpaceAbout() }
        binding.leftButton.visible(false)
        binding.priceView.visible(false)
        binding.avatarPlaceholder.visible(false)
    }

    override fun onPopulateView() {
        val space = model.flexSpace
        binding.avatarImage.setShape(SingleAvatarShape.SQUARE)
        binding.avatarImage.load(space.avatarUrl.get(viewContext))
        binding.titleText.text = space.name
        binding.subtitleText.visible(space.subtitle.isNotBlank())
        binding.subtitleText.text = space.subtitle
        binding.badge.setBadgeModel(BadgeModel.createPrivacyBadge(space, ContrastStyle.LIGHT))
        binding.rightButton.setButtonModel(
            ButtonViewModel.asPrimary(MNString.fromStringRes(R.string.view_page), ButtonSize.WRAP, space.theme)
        )
    }

    override fun onRenderLayout() = Unit

    /**
     * Puts the button back in its idle state, so that it can be tapped again.
     */
    fun resetState() {
        binding.rightButton.isEnabled = true
        model.markBusy(false)
    }

    /**
     * Makes the card's button run [action] instead of opening the space's about page.
     */
    fun bindAction(action: MNAction) {
        binding.rightButton.setOnClickListener { action.run() }
    }
}
