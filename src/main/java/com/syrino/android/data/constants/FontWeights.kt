package com.syrino.android.data.constants

import android.annotation.SuppressLint
import androidx.annotation.FontRes
import androidx.compose.ui.text.font.FontWeight
import com.syrino.android.contexts.MBApplication

/**
 * The weights of the app's typeface, each with its Compose weight and its font resource.
 */
enum class FontWeights(val fontWeight: FontWeight)
{
    LIGHT(FontWeight.Light),
    REGULAR(FontWeight.Normal),
    MEDIUM(FontWeight.Medium),
    SEMIBOLD(FontWeight.SemiBold),
    BOLD(FontWeight.Bold),
    EXTRABOLD(FontWeight.ExtraBold),
    BLACK(FontWeight.Black);

    /**
     * The font resource of this weight, found by name (`res/font/<name in lower case>`); 0 when
     * the app ships no such font.
     */
    @get:FontRes
    val fontResId: Int
        @SuppressLint("DiscouragedApi")
        get()
        {
            val context = MBApplication.getContext()
            return context.resources.getIdentifier(name.lowercase(), "font", context.packageName)
        }

    companion object
    {
        /** The weight of that name, in any case; [REGULAR] for an unknown name. */
        @JvmStatic
        fun fromString(name: String?): FontWeights =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: REGULAR
    }
}
