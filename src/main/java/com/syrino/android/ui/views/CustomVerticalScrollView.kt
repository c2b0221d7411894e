package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The app's vertical scroll view, used around the composer's input so a long draft scrolls inside
 * the bar.
 */
class CustomVerticalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr)
