/*
 * Checks MNColor values resolved against the application context. A light/dark pair is picked by
 * the night qualifier set through Robolectric's Config. Hex strings parse with or without a
 * leading '#', unparsable text yields an empty color, and the fading helpers adjust alpha.
 */
package com.syrino.android.app.models.colors

import android.content.Context
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MNColorTest
{
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private val pair = MNColor.forLightDarkMode(MNColor.fromColor(Color.WHITE), MNColor.fromColor(Color.BLACK))

    @Test
    fun lightDarkPairTakesTheLightColorInLightMode()
    {
        assertEquals(Color.WHITE, pair.get(context))
    }

    @Test
    @Config(qualifiers = "night")
    fun lightDarkPairTakesTheDarkColorInNightMode()
    {
        assertEquals(Color.BLACK, pair.get(context))
    }

    @Test
    fun parsingAndFading()
    {
        assertEquals(Color.RED, MNColor.fromString("#FF0000").get(context))
        assertEquals(Color.RED, MNColor.fromString("FF0000").get(context))
        assertTrue(MNColor.fromString("not a color").isEmpty())
        assertEquals(Color.TRANSPARENT, MNColor.EMPTY.get(context))
        // Halving the alpha of fully opaque red (255) gives 0x80, that is 128.
        assertEquals(0x80, Color.alpha(MNColor.fromColor(Color.RED).toHalfTransparent().get(context)))
        // An enabled color passes through toDisabledColor unchanged.
        assertEquals(Color.RED, MNColor.fromColor(Color.RED).toDisabledColor(isEnabled = true).get(context))
    }
}
