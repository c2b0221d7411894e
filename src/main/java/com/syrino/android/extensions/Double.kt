package com.syrino.android.extensions

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.abs

/**
 * Convert a [Double] to a [String] containing a specific number of decimal places
 * @param decimalPlaces The number of decimal places to be used.
 * @return A [String] that contains the [Double] with the desired number of decimal places.
 */
fun Double.toString(decimalPlaces: Int = 2): String {
    val df = DecimalFormat("#." + "#".repeat(decimalPlaces))
    // CEILING rounds toward positive infinity, so 1.231 becomes "1.24" and -1.239 becomes "-1.23".
    // Trailing zeros are dropped.
    df.roundingMode = RoundingMode.CEILING
    return df.format(this).toString()
}

fun Double.isApproxZero(): Boolean {
    return abs(this) < .0001
}
