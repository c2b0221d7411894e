package com.syrino.android.app.time

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.syrino.android.R
import com.syrino.android.TechDebt
import com.syrino.android.app.time.format.TimeFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Writes times for people to read, measured against the server's clock ([TimeKeeper]).
 */
object TimeWizard
{
    /**
     * The current time in the device's zone, by the server's clock.
     */
    @JvmStatic
    fun getLocalDateTime(): ZonedDateTime =
        Instant.ofEpochMilli(TimeKeeper.getInstance().serverTimeMillis).atZone(ZoneId.systemDefault())

    @JvmStatic
    fun is24hFormat(context: Context): Boolean = DateFormat.is24HourFormat(context)

    /**
     * How long before or after now the ISO 8601 time [isoTime] is, to the [minResolution] (in
     * milliseconds; a minute unless told otherwise). Empty for a blank time.
     */
    @JvmStatic
    @JvmOverloads
    fun formatRelative(
        isoTime: String?,
        format: TimeFormat.Relative = TimeFormat.Relative.Long,
        minResolution: Long = DateUtils.MINUTE_IN_MILLIS,
        context: Context = TechDebt.getContext()
    ): String
    {
        if (isoTime.isNullOrBlank()) return ""
        val time = TimeKeeper.parseISO8601(isoTime, false).time
        val now = TimeKeeper.getInstance().serverTimeMillis
        if (Math.abs(now - time) < minResolution) return context.getString(R.string.time_just_now)
        val flags = if (format.abbreviated) DateUtils.FORMAT_ABBREV_RELATIVE else 0
        return DateUtils.getRelativeTimeSpanString(time, now, minResolution, flags).toString()
    }

    @JvmStatic
    fun formatSmart(dateTime: ZonedDateTime, format: TimeFormat.Smart, context: Context): String
    {
        val today = getLocalDateTime().withZoneSameInstant(dateTime.zone).toLocalDate()
        val day = dateTime.toLocalDate()
        return when (day)
        {
            today              -> context.getString(R.string.time_today)
            today.plusDays(1)  -> context.getString(R.string.time_tomorrow)
            today.minusDays(1) -> context.getString(R.string.time_yesterday)
            else               -> dateTime.format(DateTimeFormatter.ofLocalizedDate(format.style).withLocale(locale(context)))
        }
    }

    @JvmStatic
    fun formatStandard(dateTime: ZonedDateTime, format: TimeFormat.Standard, context: Context): String
    {
        val locale = locale(context)
        val time = if (is24hFormat(context)) "HH:mm" else DateFormat.getBestDateTimePattern(locale, "hmma")
        return when (format)
        {
            TimeFormat.Standard.LongDate         -> dateTime.format(DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.LONG).withLocale(locale))
            TimeFormat.Standard.Time             -> dateTime.format(DateTimeFormatter.ofPattern(time, locale))
            TimeFormat.Standard.TimeWithTimeZone -> dateTime.format(DateTimeFormatter.ofPattern("$time z", locale))
        }
    }

    /**
     * The time from [fromMillis] to [toMillis] (epoch milliseconds) in units of [unitMillis]
     * milliseconds; negative when [toMillis] comes first, unless [absolute].
     */
    fun epochTimeDifference(unitMillis: Long, fromMillis: Long, toMillis: Long, absolute: Boolean): Long
    {
        val difference = (toMillis - fromMillis) / unitMillis
        return if (absolute) kotlin.math.abs(difference) else difference
    }

    private fun locale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
}
