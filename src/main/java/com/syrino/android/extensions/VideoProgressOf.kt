package com.syrino.android.extensions

/**
 * [getEstimatedVideoProgressInPercent] of a video that started processing at [startTime], for
 * callers that pass both times.
 */
fun getEstimatedVideoProgressInPercent(startTime: String, predictedCompletionTime: String): Double =
    startTime.getEstimatedVideoProgressInPercent(predictedCompletionTime)
