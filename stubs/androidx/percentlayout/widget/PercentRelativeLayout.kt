// Stand-in for PercentRelativeLayout of androidx.percentlayout:percentlayout (a relative layout whose
// children can be sized in percent), which is not served here. The app's layouts and bindings use it
// as a relative layout with plain sizes; this stand-in is that relative layout.
package androidx.percentlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class PercentRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
