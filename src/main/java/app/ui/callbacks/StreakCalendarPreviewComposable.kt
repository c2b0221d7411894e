/*
 * Renders a StreakCalendarComponent whose model holds a single hand-built streak, inside a
 * full-width box filled with the theme's surface colour and aligned to the top start.
 */
package app.ui.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.profile.components.StreakCalendarComponent
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.features.profile.data.StreakData

@Composable
fun StreakCalendarPreviewComposable() {
    // The streak gets id 1 and a fixed ISO-8601 UTC start instant.
    val streak = StreakData().apply {
        id = 1
        startedAt = "2025-01-25T00:00:00Z"
    }
    
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MNTheme.colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        StreakCalendarComponent(
            StreakCalendarModel(
                29,
                streaks = listOf(streak),
            )
        )
    }
}
