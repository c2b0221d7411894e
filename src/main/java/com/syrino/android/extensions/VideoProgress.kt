package com.syrino.android.extensions

import java.time.Duration
import java.time.ZonedDateTime

/**
 * How far along the processing of a video is, in percent from 0 to 100, estimated from when it
 * started (this ISO-8601 time) and when the server predicted it to end: the share of that span
 * already gone by. A time that cannot be read, or an empty span, gives 0.
 */
fun String.getEstimatedVideoProgressInPercent(predictedCompletionTime: String): Double
{
    val start = runCatching { ZonedDateTime.parse(this) }.getOrNull() ?: return 0.0
    val end = runCatching { ZonedDateTime.parse(predictedCompletionTime) }.getOrNull() ?: return 0.0
    val total = Duration.between(start, end).toMillis()
    if (total <= 0) return 0.0
    val elapsed = Duration.between(start, ZonedDateTime.now()).toMillis()
    return (elapsed * 100.0 / total).coerceIn(0.0, 100.0)
}
