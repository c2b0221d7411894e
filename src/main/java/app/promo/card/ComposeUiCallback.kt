/*
 * Serves as one untyped callback for Compose and view code, where the case set at construction
 * decides what the argument is cast to and what comes back. Some cases set fixed test tags. Others
 * create, reset or render views, return full-row grid spans, build a font-face CSS rule, or report
 * whether a weak reference is cleared. An argument of the wrong type throws at the cast, so each
 * caller must pair its case with the matching parameter.
 */
package app.promo.card

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.syrino.android.data.constants.FontWeights
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView
import java.lang.ref.WeakReference

class ComposeUiCallback(private val case: Int) :
    (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when(case) {
        0 -> {
            val sp = (p as SemanticsPropertyReceiver)
            sp.testTag = "Promo card price tile title"
            Unit
        }
        1 -> {
            val sp = (p as SemanticsPropertyReceiver)
            sp.testTag = "Promo card price tile subtitle"
            Unit
        }
        2 -> {
            val ctx = ( p as Context)
            // Works as a view factory: the new CustomTextView is the return value, not Unit.
            CustomTextView(ctx)
        }
        3 -> {
            val tv = (p as CustomTextView)
            // Clearing all three listeners drops the view's references to its handlers and leaves
            // it with no click, long-click or link behavior.
            tv.setOnClickListener(null)
            tv.setOnLongClickListener(null)
            tv.setOnLinkClickedListener(null)
            Unit
        }
        4 -> {
            val tv = (p as CustomTextView)
            tv.setOnClickListener(null)
            tv.setOnLongClickListener(null)
            tv.setOnLinkClickedListener(null)
            Unit
        }
        5 -> {
            val sp = (p as SemanticsPropertyReceiver)
            sp.testTag = "Text Field Component"
            Unit
        }
        6 -> {
            val sp = (p as SemanticsPropertyReceiver)
            sp.testTag = "Title Component"
            Unit
        }
        7 -> {
            val sp = (p as SemanticsPropertyReceiver)
            sp.testTag = "Title Component Leading Group"
            Unit
        }
        8 -> {
            val sp = (p as SemanticsPropertyReceiver)
            sp.testTag = "Title Component Center Group"
            Unit
        }
        9 -> {
            val sp = (p as SemanticsPropertyReceiver)
            sp.testTag = "Title Component Trailing Group"
            Unit
        }
        10 -> {
            (p as BaseComponent<*, *>).renderAndPopulate()
            Unit
        }
        11 -> {
            // Cases 11 to 20 only require p to be a Long and return Unit. A null or non-Long
            // argument throws.
            p as Long
            Unit
        }
        12 -> {
            p as Long
            Unit
        }
        13 -> {
            p as Long
            Unit
        }
        14 -> {
            p as Long
            Unit
        }
        15 -> {
            p as Long
            Unit
        }
        16 -> {
            p as Long
            Unit
        }
        17 -> {
            p as Long
            Unit
        }
        18 -> {
            p as Long
            Unit
        }
        19 -> {
            p as Long
            Unit
        }
        20 -> {
            p as Long
            Unit
        }
        21 -> {
            // Spanning maxLineSpan makes the item take a whole row of the lazy grid, whatever the
            // column count.
            GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        }
        22 -> {
            GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        }
        23 -> {
            GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        }
        24 -> {
            GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        }
        25 -> {
            GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        }
        26 -> {
            GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
        }
        27 -> {
            // The value's name fills both the family suffix and the asset path, so a name of Bold
            // gives family Mulish-Bold loading fonts/Bold.ttf.
            val font = (p as FontWeights)
            """
        @font-face {
            font-family: Mulish-${font.name};
            src: url(file:///android_asset/fonts/${font.name}.ttf);
        }
        """.trimIndent()
        }
        28 -> {
            ((p as WeakReference<*>).get() == null)
        }
        else -> {
            // Handles every other case, including negative ones. It only requires a View and
            // returns Unit.
            p as View
            Unit
        }
    }
}
