/*
 * Turns a FontWeights entry, found either by weight or by name, into a Typeface loaded from
 * resources. Each loaded typeface is cached in a slot indexed by the entry's ordinal, so later
 * calls skip the resource lookup.
 */
package com.syrino.android.app.utils

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat
import com.syrino.android.data.constants.FontWeights
import timber.log.Timber

object FontLoader
{
    private val fontCache = arrayOfNulls<Typeface>(FontWeights.entries.size)

    fun getFontByFontWeight(fontWeight: FontWeight, context: Context): Typeface?
    {
        val font = FontWeights.entries.firstOrNull { it.fontWeight == fontWeight }
        return font?.let { getFontByName(it.name, context) }
    }

    @JvmStatic
    fun getFontByName(name: String, context: Context): Typeface
    {
        val font = FontWeights.fromString(name)
        fontCache.getOrNull(font.ordinal)?.let { return it }

        ResourcesCompat.getFont(context, font.fontResId)?.let{
            fontCache[font.ordinal] = it
            return it
        }
        Timber.e("Failed loading font ${font.name} from resources!")
        // A failed load is not cached, so the next call tries the resource lookup again.
        return Typeface.DEFAULT
    }
}
