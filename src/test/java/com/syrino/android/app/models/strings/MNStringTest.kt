/*
 * Checks MNString values, which are turned into text only by get(context): literals, string and
 * plural resources with arguments, chained appends with capitalization, and blank fallbacks. It
 * also checks a light/dark pair chosen by the context's mode. The night tests run under
 * Config(qualifiers = "night"), and the others run under the default light configuration.
 */
package com.syrino.android.app.models.strings

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.syrino.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MNStringTest
{
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun literalResourceAndPluralResolveInTheContext()
    {
        assertEquals("plain", MNString.fromString("plain").get(context))
        assertEquals("About this space", MNString.fromStringRes(R.string.about_card_title, "space").get(context))
        // The plural resource picks its form from the count: 1 gives the singular "1 member", and
        // 3 gives the plural.
        assertEquals("1 member", MNString.fromPluralStringRes(R.plurals.member_plural, 1).get(context))
        assertEquals("3 members", MNString.fromPluralStringRes(R.plurals.member_plural, 3).get(context))
    }

    @Test
    fun concatenationCapitalizationAndBlankness()
    {
        // appendWithSpace joins with one space, and capitalize raises only the first letter, so
        // "world" stays lower case in "Hello world".
        val joined = MNString.fromString("hello").appendWithSpace("world").capitalize()
        assertEquals("Hello world", joined.get(context))
        // Appending an empty string to EMPTY leaves it blank, which is why ifBlank below returns
        // its fallback.
        assertTrue(MNString.EMPTY.append("").isBlank())
        assertEquals("fallback", MNString.EMPTY.ifBlank("fallback").get(context))
    }

    @Test
    fun lightDarkStringFollowsTheContextsMode()
    {
        assertEquals("light", MNString.forLightDarkMode("light", "dark").get(context))
    }

    @Test
    @Config(qualifiers = "night")
    fun lightDarkStringInNightMode()
    {
        assertEquals("dark", MNString.forLightDarkMode("light", "dark").get(context))
    }
}
