/*
 * Draws a TooltipModel as a tinted text bubble centred on the model's xPosition. onPopulateView
 * sets the text. onRenderLayout tints the bubble and sets a left margin from xPosition, half the
 * measured width and the parent's left content offset. adjustTooltipToXPosition stores a position,
 * clamped to the parent's right content edge, for rendering to use.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.LayerDrawable
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.databinding.ComponentTooltipBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.isNotNull
import com.syrino.android.extensions.setMargins
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.ViewHelper

@StabilityInferred(parameters = 0)
class TooltipComponent(
    model: TooltipModel
) : BaseComponent<TooltipComponent, TooltipModel>(model) {
    private val bindingDelegate = AutoComponentViewBinding(this) { ComponentTooltipBinding.bind(it) }
    private val binding: ComponentTooltipBinding by bindingDelegate

    override fun getLayoutResource(): Int = R.layout.component_tooltip

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        if (model.hasTipText()) {
            binding.tipText.setText(model.tipText)
        }
    }

    override fun onRenderLayout() {
        binding.tipText.setTextColor(model.textColor)
        // Assumes a layer-list background; the border and fill layers both get boxColor.
        val tipBackground = binding.tipText.background as LayerDrawable
        val boxColor = model.boxColor.get(this)
        ColorPainter.paintColor(tipBackground.findDrawableByLayerId(R.id.shape_border), boxColor)
        ColorPainter.paintColor(tipBackground.findDrawableByLayerId(R.id.shape_fill), boxColor)
        val margin = if (binding.root.parent is ViewGroup) {
            (binding.root.parent as ViewGroup).let {
                ViewHelper.getLeftWithMargin(it) + it.paddingLeft
            }
        } else 0

        // For example, xPosition 200, width 80 and parent offset 16 give a margin of 200 - 40 - 16
        // = 144.
        binding.tipText.setMargins(model.xPosition - binding.tipText.measuredWidth / 2 - margin)
    }

    fun adjustTooltipToXPosition(xPosition: Int) {
        // Needs an initialized layout with a parent; otherwise the call is ignored and xPosition
        // keeps its old value.
        if (!isLayoutInitialized() || !binding.root.parent.isNotNull()) return

        val parent = binding.root.parent as ViewGroup
        val parentWidth = ViewHelper.getRightWithMargin(parent) - parent.paddingRight
        val tooltipRightMargin = xPosition + Math.ceil(binding.tipText.measuredWidth.toDouble() / 2).toInt()

        // The right edge is xPosition plus half the width, rounded up, and any overflow shifts the
        // position left: xPosition 300, width 81 and limit 320 give 341, so 279 is stored.
        if(tooltipRightMargin > parentWidth) {
            model.setXPosition(xPosition - (tooltipRightMargin - parentWidth))
        } else {
            model.setXPosition(xPosition)
        }
    }
}
