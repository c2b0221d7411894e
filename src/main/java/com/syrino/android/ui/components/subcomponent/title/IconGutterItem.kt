/*
 * Renders a title gutter icon from an IconGutterModel: an image, a coachmark pulse, an optional
 * indicator badge, a spinner and a background. onPopulateView sets content and visibility from the
 * model, onRenderLayout applies the background and colours, and onShowSpinner swaps the spinner in
 * and out. The visibility rules in onShowSpinner and onPopulateView use the same conditions, so a
 * change to one needs the same change in the other.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterIconBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.alterAllPaddingRes
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.setLayoutParamsGravity
import com.syrino.android.extensions.setMargins
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.subcomponent.BaseSubComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.views.IndicatorView
import com.syrino.android.ui.views.SpinnerView

class IconGutterItem(
  model: IconGutterModel
) : BaseSubComponent<IconGutterItem, IconGutterModel>(model) {

  val b: TitleGutterIconBinding by AutoComponentViewBinding(this) { TitleGutterIconBinding.bind(it) }

  override fun getLayoutResource(): Int =
    R.layout.title_gutter_icon

  /**
   * While the spinner shows, the image, pulse and indicator are all hidden; hiding it works out
   * each of them again from the model.
   */
  override fun onShowSpinner(show: Boolean) {
    b.iconSpinner.visible(show)
    b.iconImage.visible(!show && !model.hasIndicatorCount())
    b.iconPulse.visible(!show && model.showCoachmark)
    b.iconIndicator.visible(!show && model.indicatorShown && !model.showCoachmark)
  }

  override fun onInitializeLayout(contentView: View) {
    super.onInitializeLayout(contentView)
    b.iconIndicator.setInnerColorStyle(IndicatorView.InnerColor.SPACE_BUTTON)
  }

  @SuppressLint("RtlHardcoded")
  override fun onPopulateView() {
    b.iconImage.apply {
      setImageResource(model.iconResId)
      // With a positive count the image is hidden and the counted badge below is centred instead.
      visible(!model.hasIndicatorCount())
    }

    b.iconPulse.apply {
      visible(model.showCoachmark)

      if (model.showCoachmark) start()
      else stop()
    }

    // The coachmark pulse wins over the indicator: with showCoachmark true the indicator is gone
    // even if indicatorShown is set.
    if (model.indicatorShown && !model.showCoachmark) {
      b.iconIndicator.visible()
      // For example, indicatorCount 3 gives a small square badge reading 3, centred with no
      // margins, while indicatorShown with count 0 gives a tiny circle at the right, pushed down
      // by space_2.
      if (model.hasIndicatorCount()) {
        b.iconIndicator.apply {
          setSize(IndicatorView.Size.SMALL_TEXT)
          setStyle(IndicatorView.Style.SQUARE)
          setCount(model.indicatorCount)
          setLayoutParamsGravity(Gravity.CENTER)
          setMargins(0, 0, 0, 0)
        }
      } else {
        b.iconIndicator.apply {
          setSize(IndicatorView.Size.TINY_CIRCLE)
          setStyle(IndicatorView.Style.CIRCLE)
          setLayoutParamsGravity(Gravity.RIGHT)
          setMargins(0, resolveDimen(R.dimen.space_2), 0, 0)
        }
      }
    } else {
      b.iconIndicator.gone()
    }
  }

  override fun onRenderLayout() {
    // paddingRes is applied only when a background resource is set.
    if (model.hasBackground) {
      b.iconBackground.apply {
        setBackgroundResource(model.backgroundResId)
        alterAllPaddingRes(model.paddingRes)
        // Runs after setBackgroundResource so it acts on the resource just set, and is skipped
        // when backgroundColor is empty.
        if (model.backgroundColor.isNotEmpty()) {
          ColorPainter.paintBackground(this, model.backgroundColor)
        }
      }
    } else {
      b.iconBackground.background = null
    }

    ColorPainter.paintColor(b.iconImage, model.iconColor)
    // A light icon colour gets the light spinner, so the spinner matches the icon.
    b.iconSpinner.setColor(if (model.isIconColorLight) SpinnerView.Color.LIGHT else SpinnerView.Color.DARK)
    b.iconIndicator.setThemeContext(themeContext)
  }
}
