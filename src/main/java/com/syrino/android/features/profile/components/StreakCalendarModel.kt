package com.syrino.android.features.profile.components

import com.syrino.android.features.profile.data.StreakData
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The default endDate is taken when the model is created, not when columnLastDays is first read.
 */
data class StreakCalendarModel(val columnCount: Int, val endDate: ZonedDateTime = ZonedDateTime.now(), val streaks: List<StreakData>)
{
    fun startOfWeek(time: ZonedDateTime, locale: Locale = Locale.getDefault()): ZonedDateTime {
        val weekFields = WeekFields.of(locale)
        return time.with(
            TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek)
        )
    }

    fun endOfWeek(time: ZonedDateTime, locale: Locale = Locale.getDefault()): ZonedDateTime {
        val weekFields = WeekFields.of(locale)
        // Worked example with a Monday week start and a Wednesday time: next gives the next
        // Monday, and minus one day gives the Sunday that ends the week.
        return time.with(
            TemporalAdjusters.next(weekFields.firstDayOfWeek)
        ).minusDays(1)
    }

    // Last day of each week column, oldest first
    val columnLastDays: List<ZonedDateTime> by lazy {
        val lastDay = endOfWeek(endDate)
        (0 until columnCount).map {
            lastDay.minusWeeks(it.toLong())
        }.reversed()
    }
}
