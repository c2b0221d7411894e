package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.visible
import com.syrino.android.models.view.BadgeModel

/**
 * A badge followed by a count, for example a tag and how many posts carry it.
 */
class BadgeWithCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val badgeView = BadgeView(context)
    private val countView = CustomTextView(context).apply {
        setPaddingRelative(resources.getDimensionPixelSize(R.dimen.spacing_tiny), 0, 0, 0)
        setTextColor(MNColor.textSecondaryColor)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setBadgeModel(model: BadgeModel) = badgeView.setBadgeModel(model)

    /** Shows [count] after the badge; a negative count hides it. */
    fun setCount(count: Int) {
        countView.text = count.toString()
        countView.visible(count >= 0)
    }
}
