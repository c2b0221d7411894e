package com.syrino.android.app.time.format

import java.time.format.FormatStyle

/**
 * The ways [com.syrino.android.app.time.TimeWizard] writes a time.
 */
sealed class TimeFormat
{
    /**
     * A date said the way people say it: "Today", "Tomorrow" and "Yesterday" for those days, the
     * date in the given [style] for others.
     */
    sealed class Smart(val style: FormatStyle) : TimeFormat()
    {
        object LongDate : Smart(FormatStyle.LONG)
        object MediumDate : Smart(FormatStyle.MEDIUM)
        object ShortDate : Smart(FormatStyle.SHORT)
    }

    /**
     * A date or a time of day in the locale's own form.
     */
    sealed class Standard : TimeFormat()
    {
        object LongDate : Standard()
        object Time : Standard()
        object TimeWithTimeZone : Standard()
    }

    /**
     * How long ago (or how far ahead) a time is: "5 minutes ago" ([Long]) or "5 min. ago"
     * ([Short]).
     */
    sealed class Relative(val abbreviated: Boolean) : TimeFormat()
    {
        object Long : Relative(false)
        object Short : Relative(true)
    }
}
