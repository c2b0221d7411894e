/*
 * Holds a day's time together with two flags, newMonth and isCredited.
 */
package app.ui.callbacks

import java.time.ZonedDateTime

data class DayData(
    val date: ZonedDateTime,
    val newMonth: Boolean,
    val isCredited: Boolean
)
