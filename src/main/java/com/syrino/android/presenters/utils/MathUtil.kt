package com.syrino.android.presenters.utils

import kotlin.math.roundToInt

object MathUtil
{
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /**
     * The height that gives [width] the aspect ratio [ratio] (width / height); a ratio of 0 or
     * less gives 0.
     */
    @JvmStatic
    fun getHeightFromAspectRatio(width: Int, ratio: Float): Int =
        if (ratio <= 0f) 0 else (width / ratio).roundToInt()
}
