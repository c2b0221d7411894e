package com.syrino.android.app.time

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The date and time formats of the app: [Fixed] ones with one pattern everywhere (the server's ISO
 * 8601 and a few clock parts), and [Localizable] ones that follow the user's locale.
 */
object DateTimeFormat
{
    /**
     * Formats with a fixed pattern, in the US locale so digits and markers never change.
     * [format] is shared: the time keeper sets its zone to UTC.
     */
    enum class Fixed(val pattern: String)
    {
        ISO_8601("yyyy-MM-dd'T'HH:mm:ss'Z'"),
        ISO_8601_FALLBACK("yyyy-MM-dd'T'HH:mm:ssXXX"),
        ISO_8601_PRECISE("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        TIME_24("HH:mm"),
        TIME_12("h:mm"),
        AM_PM("a");

        val format: SimpleDateFormat by lazy { SimpleDateFormat(pattern, Locale.US) }

        /** The same pattern for java.time values. */
        val newFormat: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern(pattern, Locale.US) }
    }

    /**
     * Formats made from a [skeleton] the locale arranges in its own order (day before month, and
     * so on). They are built once per locale and dropped by [resetLookup].
     */
    enum class Localizable(val skeleton: String)
    {
        MONTH_DAY_YEAR("MMMdyyyy"),
        MONTH_DAY("MMMd"),
        MONTH_YEAR("MMMMyyyy"),
        WEEKDAY_MONTH_DAY("EEEMMMd"),
        FULL_DATE("EEEEMMMMdyyyy");

        fun getFormat(context: Context): SimpleDateFormat
        {
            val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
            return lookup.getOrPut(this to locale) {
                SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale)
            }
        }
    }

    private val lookup = ConcurrentHashMap<Pair<Localizable, Locale>, SimpleDateFormat>()

    /**
     * Forgets the localized formats, so that they are built again for the current locale.
     */
    @JvmStatic
    fun resetLookup()
    {
        lookup.clear()
    }
}
