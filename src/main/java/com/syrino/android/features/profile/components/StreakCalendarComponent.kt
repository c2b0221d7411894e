package com.syrino.android.features.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.callbacks.StreakCalendarPreviewComposable
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.profile.data.StreakData
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * A member's activity streaks as a calendar: one column per week, oldest first, one cell per day.
 * A day of a streak is filled; days after today are left empty.
 */
@Composable
fun StreakCalendarComponent(model: StreakCalendarModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.testTag("Streak Calendar"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        model.columnLastDays.forEach { lastDay ->
            StreakCalendarGrid(lastDay, model.streaks)
        }
    }
}

/**
 * The seven days of the week ending on [columnLastDay], first day at the top.
 */
@Composable
fun StreakCalendarGrid(columnLastDay: ZonedDateTime, streaks: List<StreakData>) {
    val today = LocalDate.now(columnLastDay.zone)
    val streakStarts = streaks.mapNotNull { streak ->
        runCatching { ZonedDateTime.parse(streak.startedAt).withZoneSameInstant(columnLastDay.zone).toLocalDate() }.getOrNull()
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (daysBefore in 6 downTo 0) {
            val day = columnLastDay.minusDays(daysBefore.toLong()).toLocalDate()
            // A streak runs from the day it started until today.
            val inStreak = !day.isAfter(today) && streakStarts.any { start -> !day.isBefore(start) }
            val color = when {
                day.isAfter(today) -> Color.Transparent
                inStreak -> MNTheme.colors.theme.buttonColor
                else -> MNTheme.colors.fillSecondary
            }
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color),
            )
        }
    }
}

@Preview
@Composable
fun StreakCalendarComponentPreview() {
    StreakCalendarPreviewComposable()
}

@Preview
@Composable
fun StreakCalendarAlternatePreview() {
    MNTheme {
        StreakCalendarComponent(StreakCalendarModel(12, streaks = emptyList()))
    }
}
