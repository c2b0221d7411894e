/*
 * Lays out an icon, a spinner and a text in one vertically centred row. The icon and the spinner
 * share one slot: both start hidden, the spinner's visibility decides whether setIcon may show the
 * icon, and hideSpinner brings the icon back only when it has a drawable. The text is held only by
 * the inner text view, which the text property reads and writes directly.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.IconSize
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible

/**
 * An icon followed by a short text, such as a reaction or reply count. While busy, a spinner takes
 * the icon's place.
 */
class IconWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = IconView(context).apply {
        setIconSize(IconSize.SIZE_16)
        gone()
    }
    private val spinnerView = SpinnerView(context).apply {
        setSize(IconSize.SIZE_16)
        gone()
    }
    private val textView = CustomTextView(context).apply {
        // Start padding keeps the text a small gap away from the icon or spinner before it.
        setPaddingRelative(resources.getDimensionPixelSize(R.dimen.spacing_tiny), 0, 0, 0)
    }

    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(spinnerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
        // While the spinner shows, the icon stays hidden. The new image appears once hideSpinner
        // runs.
        if (spinnerView.visibility != VISIBLE) iconView.visible(iconRes != 0)
    }

    fun setIconColor(color: MNColor) {
        // SRC_IN keeps the icon's shape and replaces its colours with the given one.
        iconView.setColorFilter(color.get(context), PorterDuff.Mode.SRC_IN)
    }

    fun setOverrideTextColor(color: MNColor) {
        textView.setTextColor(color)
    }

    /** Shows [count] as the text; zero or less shows no text. */
    fun setCount(count: Int) {
        // For example, 12 shows "12", while 0 or -1 leaves an empty text.
        text = if (count > 0) count.toString() else ""
    }

    fun showSpinner() {
        iconView.gone()
        spinnerView.visible()
    }

    fun hideSpinner() {
        spinnerView.gone()
        // An icon that has no drawable stays hidden after the spinner goes.
        iconView.visible(iconView.drawable != null)
    }
}
