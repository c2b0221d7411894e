/*
 * Shows an avatar item in a title gutter: one avatar image, its text in the model's color, an
 * optional icon and a pulsing coachmark. Populating copies the model into the bound views, and a
 * busy state swaps the avatar images for a spinner.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterAvatarBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.views.StackedAvatarView

class AvatarGutterItem(
  model: AvatarGutterModel
) : BaseSubComponent<AvatarGutterItem, AvatarGutterModel>(model) {

  val b: TitleGutterAvatarBinding by AutoComponentViewBinding(this) { TitleGutterAvatarBinding.bind(it) }

  override fun getLayoutResource(): Int = R.layout.title_gutter_avatar

  override fun onShowSpinner(busy: Boolean) {
    b.avatarSpinner.visible(busy)
    b.avatarImages.visible(!busy)
  }

  override fun onPopulateView() {
    // The single URL is wrapped in a list because the stacked avatar view takes several.
    b.avatarImages.setAvatarUrls(listOf(model.avatarUrl), StackedAvatarView.BorderStyle.GREY_3_THIN)
    b.avatarText.setText(model.title)
    b.avatarText.setTextColor(model.textColor)

    b.avatarIcon.apply {
      visible(model.iconImage != null)
      model.iconImage?.let { setImageResource(it) }
    }

    b.avatarPulse.apply {
      visible(model.showCoachmark)
      // When no coachmark is shown, the pulse is stopped as well as hidden.
      if (model.showCoachmark) start() else stop()
    }
  }

  override fun onRenderLayout() {
  }
}
