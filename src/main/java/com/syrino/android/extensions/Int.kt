package com.syrino.android.extensions

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.syrino.android.contexts.MBApplication

/**
 * The name of this resource id ("type/name"), for log messages; an id without a resource gives
 * the id itself.
 */
fun Int.getResourceId(context: Context = MBApplication.getContext()): String =
    try
    {
        context.resources.getResourceEntryName(this).let { "${context.resources.getResourceTypeName(this)}/$it" }
    }
    catch (e: Resources.NotFoundException)
    {
        "#${Integer.toHexString(this)}"
    }

/** This color made darker: a fraction of 0.25 takes a quarter off its lightness. */
@ColorInt
fun @receiver:ColorInt Int.darkenBy(fraction: Float): Int
{
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(this, hsl)
    hsl[2] = (hsl[2] * (1f - fraction)).coerceIn(0f, 1f)
    return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), android.graphics.Color.alpha(this))
}

fun @receiver:ColorInt Int.toColorStateList(): android.content.res.ColorStateList =
    android.content.res.ColorStateList.valueOf(this)

/** "#AARRGGBB". */
fun @receiver:ColorInt Int.toHexString(): String = String.format("#%08X", this)
