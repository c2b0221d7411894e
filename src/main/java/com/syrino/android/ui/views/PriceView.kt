package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.syrino.android.databinding.PriceViewLayoutBinding

/**
 * A price block: the amount, with room for a "starting at" line above it and a label and a
 * token note below it.
 */
class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        PriceViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
