package com.syrino.android.features.carousel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The bottom row of a discovery card. A tap anywhere on it goes to [clickListener], which gets
 * [view] rather than the row itself, so the row can stand for the card it belongs to.
 */
class DiscoveryBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var clickListener: OnClickListener? = null

    /** The view handed to [clickListener]; the row itself until the card sets its own. */
    var view: View = this

    init {
        setOnClickListener { clickListener?.onClick(view) }
    }
}
