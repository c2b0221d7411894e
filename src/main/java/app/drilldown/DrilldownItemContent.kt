package app.drilldown

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Content of one lazy item of a drilldown selection, chosen by [kind]: kind 1 draws [data] with
 * the caller's composable renderer [renderer] (compiled form: data, composer, changed flags).
 */
class DrilldownItemContent(
    val renderer: Function3<*, *, *, *>,
    val data: Any?,
    val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            else -> (renderer as Function3<Any?, Composer, Int, Any?>).invoke(data, composer, 0)
        }
    }
}
