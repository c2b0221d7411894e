/*
 * Formatting and calendar helpers for ZonedDateTime. Each format function hands the value to
 * TimeWizard with a TimeFormat variant. The combined date-time text is an MNString built from a
 * string resource, with a medium smart date and a standard time as its arguments. The day checks
 * compare calendar fields in the receiver's zone against TimeWizard's current local date-time.
 */
package com.syrino.android.extensions

import android.content.Context
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.time.DateTimeFormat
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.app.time.TimeWizard
import com.syrino.android.app.time.format.TimeFormat
import java.time.ZonedDateTime

fun ZonedDateTime.formatSmartDateLong(context: Context): String {
    return TimeWizard.formatSmart(this, TimeFormat.Smart.LongDate, context)
}

fun ZonedDateTime.formatSmartDateMedium(context: Context): String {
    return TimeWizard.formatSmart(this, TimeFormat.Smart.MediumDate, context)
}

fun ZonedDateTime.formatSmartDateShort(context: Context): String {
    return TimeWizard.formatSmart(this, TimeFormat.Smart.ShortDate, context)
}

/**
 * withTimezone changes only the time argument. The date part is always the medium smart date.
 */
fun ZonedDateTime.formatSmartDateTimeShort(
    context: Context,
    withTimezone: Boolean = false
): MNString {
    return MNString.fromStringRes(
        R.string.label_date_time_at_time,
        formatSmartDateMedium(context),
        formatStandardTime(context, withTimezone)
    )
}

fun ZonedDateTime.formatStandardDateLong(context: Context): String {
    return TimeWizard.formatStandard(this, TimeFormat.Standard.LongDate, context)
}

fun ZonedDateTime.formatStandardTime(
    context: Context,
    withTimezone: Boolean = false
): String {
    return TimeWizard.formatStandard(
        this,
        iff(withTimezone, TimeFormat.Standard.TimeWithTimeZone, TimeFormat.Standard.Time),
        context
    )
}

fun ZonedDateTime.isCurrentYear(): Boolean {
    // Only the year numbers are compared, so any date in the same calendar year counts, whatever
    // its month.
    return year == TimeWizard.getLocalDateTime().year
}

fun ZonedDateTime.isSameDay(dateTime: ZonedDateTime): Boolean {
    // The other value is moved into this zone first, so both are read on the same calendar. For
    // example, 00:30 at UTC+2 and 22:30 of the previous day at UTC are one instant, so they count
    // as the same day.
    val dateTimeAtZone = dateTime.withZoneSameInstant(zone)
    return dayOfMonth == dateTimeAtZone.dayOfMonth &&
           month == dateTimeAtZone.month &&
           year == dateTimeAtZone.year
}

fun ZonedDateTime.isToday(): Boolean {
    return isSameDay(TimeWizard.getLocalDateTime())
}

fun ZonedDateTime.isTomorrow(): Boolean {
    // This moves the receiver back one day and reuses isToday, so a value on tomorrow's calendar
    // date returns true.
    return minusDays(1).isToday()
}

/**
 * Formats the date-time in UTC as an ISO 8601 string
 */
fun ZonedDateTime.toIso8601(): String {
    // Converting to UTC first makes the text the same for equal instants, whatever the receiver's
    // zone. The pattern itself comes from DateTimeFormat.
    return withZoneSameInstant(TimeKeeper.UTC_ZONE_ID)
        .format(DateTimeFormat.Fixed.ISO_8601.newFormat)
}
