/*
 * Shows one title gutter button from a ButtonGutterModel through BaseComponent's hooks:
 * onInitializeLayout moves taps from the root view to the button, onRenderLayout applies the
 * model's style and enabled state, and onPopulateView sets the text and shows and runs the
 * coachmark pulse only while showCoachmark is true.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterButtonBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding

class ButtonGutterItem(
  model: ButtonGutterModel
) : BaseSubComponent<ButtonGutterItem, ButtonGutterModel>(model) {

  val b: TitleGutterButtonBinding by AutoComponentViewBinding(this) { TitleGutterButtonBinding.bind(it) }

  override fun getLayoutResource(): Int = R.layout.title_gutter_button

  override fun onInitializeLayout(view: View) {
    // The button takes the taps, not the whole gutter slot.
    detachRootViewClickListener()
    attachViewClickListener(b.button)
  }

  override fun onShowSpinner(busy: Boolean) {
    b.button.showSpinner(busy)
  }

  override fun onEnableChanged(enabled: Boolean) {
    super.onEnableChanged(enabled)
    // Enable changes can arrive before any view exists, and reading b then throws, so the button
    // is only touched once a root view exists.
    if (hasRootView()) b.button.isEnabled = enabled
  }

  override fun onPopulateView() {
    b.button.setText(model.text)
    b.buttonPulse.apply {
      visible(model.showCoachmark)
      if (model.showCoachmark) start() else stop()
    }
  }

  override fun onRenderLayout() {
    b.button.setButtonFromStyle(model.style, themeContext)
    b.button.isEnabled = model.isEnabled
  }
}
