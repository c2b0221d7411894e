package com.syrino.android.extensions

import android.content.Context
import java.time.ZonedDateTime

/**
 * The time of day of a chat message, as its attribution shows it.
 */
fun ZonedDateTime.toStandardTime(context: Context): String = formatStandardTime(context)

/**
 * The day of a chat message, as the separator above that day's messages shows it.
 */
fun ZonedDateTime.toSmartDateMedium(context: Context): String = formatSmartDateMedium(context)
