/*
 * Shows one space row with its avatar and name from the model, and restyles the row when it is
 * enabled or disabled. The view binding is resolved through AutoComponentViewBinding.
 * onPopulateView fills the views from the model, and onEnableChanged swaps the avatar overlay and
 * name colors.
 */
package com.syrino.android.features.content.posts.moving.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.load
import com.syrino.android.models.utils.images.ImgUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SpaceListItemComponent(
    model: SpaceListItemModel
) : BaseComponent<SpaceListItemComponent, SpaceListItemModel>(model) {
    val b: ComponentSpaceListItemBinding by AutoComponentViewBinding(this) { ComponentSpaceListItemBinding.bind(it) }

    override fun getLayoutResource() = R.layout.component_space_list_item

    override fun onInitializeLayout(view: View) {}

    override fun onPopulateView() {
        // The image path is built from the model's avatar URL and the medium avatar dimension, so
        // the request is tied to that size.
        b.spaceAvatar.load(ImgUtil.generateImagePath(model.avatarUrl, resolveDimen(R.dimen.avatarSizeMedium)))
        b.spaceName.text = model.name
    }

    override fun onRenderLayout() {
    }

    /**
     * Each branch sets the text appearance before the color, because applying a text appearance
     * can replace the text color.
     */
    override fun onEnableChanged(enabled: Boolean) {
        if (enabled) {
            // The empty foreground color removes the fading overlay that the disabled branch puts
            // over the avatar.
            b.spaceAvatar.setForegroundColor(MNColor.EMPTY)
            b.spaceName.setTextAppearance(R.style.Text_H6)
            b.spaceName.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
        } else {
            // Disabled rows put a translucent white layer over the avatar and use a dimmer name
            // color.
            b.spaceAvatar.setForegroundColor(MNColor.white_alpha60)
            b.spaceName.setTextAppearance(R.style.Text_H6)
            b.spaceName.setTextColor(ifDarkLight(MNColor.grey_5, MNColor.textTertiaryColor))
        }
    }
}
