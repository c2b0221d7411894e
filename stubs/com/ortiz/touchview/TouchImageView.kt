// Stand-in for TouchImageView of com.github.MikeOrtiz:TouchImageView (a pinch-to-zoom image view),
// which is published on JitPack only and is not served here. The app's layouts and bindings use it
// as a plain image view; this stand-in shows the image without zooming.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
