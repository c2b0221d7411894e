package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The app's horizontal scroll view, used for rows of chips and cards that scroll sideways.
 */
class CustomHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.horizontalScrollViewStyle
) : HorizontalScrollView(context, attrs, defStyleAttr)
