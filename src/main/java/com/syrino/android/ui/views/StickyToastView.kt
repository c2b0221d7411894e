/*
 * Shows a rounded toast bar with a title and a trailing slot that holds either a right icon or a
 * SpinnerView. Init applies a default style and then reads padding, background, title and icon
 * from XML. setStyle recolors the container, title, icon and spinner together for one of four
 * styles, choosing between resource pairs with ifDarkLight for LIGHT and DARK. setRightIcon and
 * toggleSpinner each hide the other view when they show theirs, but hiding one never brings the
 * other back.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.syrino.android.R
import com.syrino.android.databinding.StickyToastLayoutBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.alterPaddingRes
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.resolveColor
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible

class StickyToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class Style { LIGHT, DARK, DEFAULT, DEFAULT_INVERTED }

    /**
     * Created as a property initializer, so the bound views exist before the init block calls
     * setStyle and applyAttributes.
     */
    private val binding = StickyToastLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The style is applied before the attributes, so the background paint in applyAttributes
        // runs after setStyle has painted the root.
        setStyle(ifDarkLight(Style.LIGHT, Style.DEFAULT))
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Unlike the String overload, this one sets the text with no bounds animation.
     */
    fun setTitle(@StringRes titleResourceId: Int) = binding.titleTextView.setText(titleResourceId)

    fun setTitle(title: String) {
        // Animate the size change only when a title is already shown
        if (binding.titleTextView.text.isNotBlank()) {
            // The transition must start before the text changes so ChangeBounds can record the old
            // bounds and animate to the new ones.
            TransitionManager.beginDelayedTransition(this, ChangeBounds())
        }

        binding.titleTextView.text = title
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Passes dimension resource ids from the companion, not pixel values, in left, top, right,
        // bottom order.
        alterPaddingRes(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        setBackgroundResource(R.drawable.rounded_background)
        ColorPainter.paintBackground(this, ifDarkLight(R.color.global_gradient, R.color.primary_normal_500))

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StickyToastView, defStyleAttr, defStyleRes)
        typedArray.apply {
            // An absent toastTitle gives null, which leaves the title empty, so the first
            // setTitle(String) call will not animate.
            binding.titleTextView.text = getString(R.styleable.StickyToastView_toastTitle)

            // getResourceId returns 0 when the attribute is absent, which setRightIcon treats as
            // no icon.
            this@StickyToastView.setRightIcon(
                getResourceId(R.styleable.StickyToastView_toastRightIcon, 0)
            )
        }
        typedArray.recycle()
    }

    fun clearRightIcon() {
        binding.rightIconImageView.gone()
    }

    fun setRightIcon(@DrawableRes icon: Int) {
        // A resource id of 0 means no icon; the image is set through the action only together with
        // the visibility flag.
        val hasIcon = icon != 0
        binding.rightIconImageView.toggleVisibilityWithAction(
            hasIcon,
            { it.setImageResource(icon) }
        )
        // The spinner is hidden only when an icon is set; passing 0 hides the icon without showing
        // the spinner.
        if (hasIcon) binding.spinnerView.gone()
    }

    fun setRightIconClickListener(clickListener: View.OnClickListener?) {
        binding.rightIconImageView.setOnClickListener(clickListener)
    }

    fun setStyle(style: Style) {
        val containerColor: Int
        val titleColor: Int
        val rightIconColor: Int
        val spinnerColor: SpinnerView.Color

        // The when is exhaustive over Style and each branch assigns all four values, so every one
        // is definitely set below; DEFAULT and DEFAULT_INVERTED use fixed resources with no
        // ifDarkLight choice.
        when (style) {
            Style.LIGHT -> {
                containerColor = resolveColor(ifDarkLight(R.color.global_gradient, R.color.primary_normal_500))
                titleColor = resolveColor(ifDarkLight(R.color.neutral_100, R.color.neutral_900))
                rightIconColor = resolveColor(ifDarkLight(R.color.neutral_100, R.color.neutral_500))
                spinnerColor = ifDarkLight(SpinnerView.Color.DARK, SpinnerView.Color.DEFAULT)
            }

            Style.DARK -> {
                containerColor = resolveColor(ifDarkLight(R.color.neutral_100, R.color.primary_normal_500))
                titleColor = resolveColor(ifDarkLight(R.color.white, R.color.neutral_900))
                rightIconColor = resolveColor(ifDarkLight(R.color.white, R.color.neutral_500))
                spinnerColor = ifDarkLight(SpinnerView.Color.LIGHT, SpinnerView.Color.DEFAULT)
            }

            Style.DEFAULT -> {
                containerColor = resolveColor(R.color.primary_normal_500)
                titleColor = resolveColor(R.color.neutral_900)
                rightIconColor = resolveColor(R.color.neutral_500)
                spinnerColor = SpinnerView.Color.DEFAULT
            }

            Style.DEFAULT_INVERTED -> {
                containerColor = resolveColor(R.color.secondary_normal_500)
                titleColor = resolveColor(R.color.neutral_900_inverted)
                rightIconColor = resolveColor(R.color.neutral_500_inverted)
                spinnerColor = SpinnerView.Color.DEFAULT_INVERTED
            }
        }

        // ColorPainter tints the icon and root, while the title color is set directly and the
        // spinner uses its own color filter.
        ColorPainter.paintBackgroundColor(binding.root, containerColor)
        binding.titleTextView.setTextColor(titleColor)
        ColorPainter.paintColor(binding.rightIconImageView, rightIconColor)
        binding.spinnerView.setColor(spinnerColor)
    }

    fun toggleSpinner(show: Boolean) {
        binding.spinnerView.visible(show)
        // Mirrors setRightIcon: showing the spinner hides the icon, but hiding the spinner leaves
        // the icon hidden.
        if (show) binding.rightIconImageView.gone()
    }

    companion object {
        /**
         * Dimension resource ids, converted to sizes only inside alterPaddingRes.
         */
        private val paddingHorizontal = R.dimen.margin_sixty
        private val paddingVertical = R.dimen.margin_tiny
    }
}
