package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame that overlays, such as coach-mark tips, are laid out in over the screen.
 */
class CutoutLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
