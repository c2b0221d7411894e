package handlers

import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData

/**
 * Predicate, chosen by [kind], that tells whether an element matches the captured [target].
 */
class RendererDataMatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        // A drilldown row matches the captured row when their keys agree, whatever their selection.
        9 -> (value as DrilldownRendererData).key == (target as DrilldownRendererData).key
        else -> value == target
    }
}
