/*
 * Renders a text gutter with a title, a super title, an optional avatar image and a coachmark
 * pulse, all driven by a RichGutterModel. It has no layout-time styling of its own, so
 * onRenderLayout is empty.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterRichBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding

class RichGutterItem(
  model: RichGutterModel
) : BaseSubComponent<RichGutterItem, RichGutterModel>(model) {

  val b: TitleGutterRichBinding by AutoComponentViewBinding(this) { TitleGutterRichBinding.bind(it) }

  override fun getLayoutResource(): Int {
    return R.layout.title_gutter_rich
  }

  override fun onPopulateView() {
    // A blank title hides the whole title layout, while a blank super title or avatar URL hides
    // only its own view.
    if (model.title.isNotBlank()) {
      b.titleLayout.visible()
      b.titleText.apply {
        setText(model.title)
        setTextColor(model.titleColor)
      }
    } else {
      b.titleLayout.gone()
    }

    if (model.superTitle.isNotBlank()) {
      b.superTitleText.apply {
        visible()
        setText(model.superTitle)
        setTextColor(model.superTitleColor)
      }
    } else {
      b.superTitleText.gone()
    }

    if (model.avatarUrl.isNotBlank()) {
      b.avatarIcon.apply {
        visible()
        // The avatar image is fetched from avatarUrl through the load extension, and only when the
        // URL is not blank.
        load(model.avatarUrl)
      }
    } else {
      b.avatarIcon.gone()
    }

    b.textPulse.apply {
      visible(model.showCoachmark)

      if (model.showCoachmark) start()
      else stop()
    }
  }

  override fun onRenderLayout() {
  }
}
