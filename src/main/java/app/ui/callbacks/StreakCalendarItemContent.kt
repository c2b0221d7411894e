package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.syrino.android.features.profile.components.StreakCalendarGrid
import com.syrino.android.features.profile.components.StreakCalendarModel
import java.time.ZonedDateTime

/**
 * Lazy item content of a streak calendar: the item at an index is the week column ending on that
 * entry of [days].
 */
class StreakCalendarItemContent(
    val days: List<*>,
    val model: StreakCalendarModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        StreakCalendarGrid(days[index] as ZonedDateTime, model.streaks)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
