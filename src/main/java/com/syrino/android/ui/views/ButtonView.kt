/*
 * Stacks a title and a spinner at the centre of a frame drawn with one GradientDrawable. The icon
 * is held as state: resource, colour, anchor and sizes. updateIcon rebuilds it as a compound
 * drawable on the title whenever any of that state changes. setButtonModel and setButtonFromStyle
 * both write the fill and the title colour, so whichever is called last wins. The spinner size
 * follows an explicit icon size when one is set, and otherwise the button size.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.syrino.android.R
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.HorizontalAlignmentStyle
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.invisible
import com.syrino.android.extensions.visible
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.models.view.ButtonViewModel

/**
 * The app's button: a title with an optional icon on a rounded fill. While busy, a spinner takes
 * the title's place and the button keeps its size. A disabled button is drawn faded.
 */
class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = CustomTextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
    }
    /**
     * Starts gone so that it takes no space until showSpinner is called.
     */
    private val spinnerView = SpinnerView(context).apply { gone() }
    private val fill = GradientDrawable()

    private var size = ButtonSize.LARGE
    /**
     * Null means the icon follows size.iconSize. Once setIconSize sets it, it wins over every
     * later setSize.
     */
    private var iconSize: IconSize? = null
    /**
     * 0 means no icon.
     */
    @DrawableRes private var iconRes = 0
    private var iconColor = MNColor.EMPTY
    /**
     * Icon state kept here so that updateIcon can rebuild the drawable after a size change.
     */
    private var iconAnchor = HorizontalAlignmentStyle.LEFT

    init {
        background = fill
        fill.cornerRadius = resources.getDimension(R.dimen.button_corner_radius)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(spinnerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Applies the default padding, spinner size and icon for LARGE.
        setSize(size)
    }

    /** Applies everything [model] describes: title, size, colours, stroke, corners and icon. */
    fun setButtonModel(model: ButtonViewModel) {
        // The size is set first so that setIcon below draws the icon at the new size. The text
        // appearance is applied before the override colour because an appearance can set its own
        // text colour.
        setSize(model.buttonSize)
        titleView.setTextAppearance(model.textAppearance)
        setText(model.text)
        if (model.overrideTextColor.isNotEmpty()) titleView.setTextColor(model.overrideTextColor)
        fill.cornerRadius = resources.getDimension(model.borderRadiusRes)
        // A null or empty background colour gives 0, a transparent fill.
        fill.setColor(model.bgColor?.takeIf { it.isNotEmpty() }?.get(context) ?: 0)
        if (model.hasStroke()) {
            fill.setStroke(model.strokeWidth.get(context), model.strokeColor.get(context))
        } else {
            fill.setStroke(0, 0)
        }
        val icon = model.iconRes
        if (icon != null) {
            // The icon padding comes from the model's button size.
            setIcon(icon, model.iconColor, model.iconAlignment, model.buttonSize.iconToTextPadding)
        } else {
            clearIcon()
        }
    }

    /** Colours the button as [style] is drawn in [theme]: title, fill and outline. */
    fun setButtonFromStyle(style: LegacyButtonStyle, theme: ThemeData) {
        // Only the title colour and weight, the fill and the outline change here. Size, icon and
        // corners are left as they were.
        titleView.setTextColor(LegacyButtonStyle.getTextColor(style, theme))
        // Builds the new typeface from the current one, so the font family stays and only the
        // weight changes.
        titleView.setTypeface(Typeface.create(titleView.typeface, if (style == LegacyButtonStyle.NAVIGATION_BOLD) Typeface.BOLD else Typeface.NORMAL))
        fill.setColor(LegacyButtonStyle.getBackgroundColor(style, theme).get(context))
        val border = LegacyButtonStyle.getBorderColor(style, theme)
        if (border.isNotEmpty()) {
            fill.setStroke(resources.getDimensionPixelSize(R.dimen.button_border_width), border.get(context))
        } else {
            fill.setStroke(0, 0)
        }
    }

    fun setText(text: MNString) {
        titleView.setText(text)
    }

    /** Sets the padding and the icon size that go with [size]. */
    fun setSize(size: ButtonSize) {
        this.size = size
        // Horizontal padding is small only for TINY and SMALL. Vertical padding is full only for
        // LARGE, so any other size pairs full horizontal with small vertical padding.
        val horizontal = resources.getDimensionPixelSize(
            if (size == ButtonSize.TINY || size == ButtonSize.SMALL) R.dimen.button_padding_small else R.dimen.button_padding
        )
        val vertical = resources.getDimensionPixelSize(
            if (size == ButtonSize.LARGE) R.dimen.button_padding else R.dimen.button_padding_small
        )
        setPadding(horizontal, vertical, horizontal, vertical)
        // An explicit icon size set through setIconSize wins over the size's default.
        spinnerView.setSize(iconSize ?: size.iconSize)
        updateIcon()
    }

    fun setIconSize(size: IconSize) {
        iconSize = size
        spinnerView.setSize(size)
        updateIcon()
    }

    /** Puts [iconRes], tinted with [color], before or after the title as [alignment] says. */
    fun setIcon(@DrawableRes iconRes: Int, color: MNColor, alignment: HorizontalAlignment) {
        // The icon-to-text gap comes from the current button size.
        setIcon(iconRes, color, alignment.toLegacyHorizontalAlignment(), size.iconToTextPadding)
    }

    /**
     * Puts [iconRes], tinted with [color], before the title, or after it when [anchor] is
     * [HorizontalAlignmentStyle.RIGHT], [paddingRes] away from it.
     */
    fun setIcon(
        @DrawableRes iconRes: Int,
        color: MNColor,
        @HorizontalAlignmentStyle.AlignmentStyle anchor: Int,
        @DimenRes paddingRes: Int
    ) {
        this.iconRes = iconRes
        this.iconColor = color
        this.iconAnchor = anchor
        // The gap applies between the title text and its compound drawable.
        titleView.compoundDrawablePadding = resources.getDimensionPixelSize(paddingRes)
        updateIcon()
    }

    fun clearIcon() {
        // Only the resource is cleared. Colour and anchor stay until the next setIcon replaces
        // them.
        iconRes = 0
        updateIcon()
    }

    fun setSpinnerColor(color: SpinnerView.Color) {
        spinnerView.setColor(color)
    }

    /** While [show] is true the spinner replaces the title, and taps still reach the button. */
    @JvmOverloads
    fun showSpinner(show: Boolean = true) {
        if (show) {
            // The title is made invisible rather than gone, so it keeps its measured space and the
            // button does not shrink.
            titleView.invisible()
            spinnerView.visible()
        } else {
            spinnerView.gone()
            titleView.visible()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha fades the whole view, children included.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private fun updateIcon() {
        // mutate keeps the colour filter from reaching other users of the same drawable resource.
        // Explicit bounds are needed because the relative compound drawable setter draws the
        // drawable at whatever bounds it already has.
        val icon: Drawable? = if (iconRes == 0) null else ContextCompat.getDrawable(context, iconRes)?.mutate()?.apply {
            val side = (iconSize ?: size.iconSize).getDimenFromIconSize(this@ButtonView)
            setBounds(0, 0, side, side)
            if (iconColor.isNotEmpty()) setColorFilter(iconColor.get(context), PorterDuff.Mode.SRC_IN)
        }
        // RIGHT puts the icon at the end side of the title; every other anchor puts it at the
        // start side.
        if (iconAnchor == HorizontalAlignmentStyle.RIGHT) {
            titleView.setCompoundDrawablesRelative(null, null, icon, null)
        } else {
            titleView.setCompoundDrawablesRelative(icon, null, null, null)
        }
    }

    private companion object {
        /**
         * Opacity of a disabled button.
         */
        const val DISABLED_ALPHA = 0.4f
    }
}
