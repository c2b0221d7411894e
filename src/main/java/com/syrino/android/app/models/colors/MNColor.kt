package com.syrino.android.app.models.colors

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.extensions.PLACEHOLDER_COLOR
import com.syrino.android.extensions.isDarkMode
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * A color whose value is resolved from contextual information at a later time: a fixed value, a
 * color resource, a pair of values for light and dark mode, or one color laid over another.
 *
 * The named colors come in two groups: the palette (fixed values, `grey_1` darkest to `grey_8`
 * lightest, the numbered accent colors) and the semantic colors (`textPrimaryColor`,
 * `fillWarningColor`, ...), which are light/dark pairs chosen by the mode of the context they are
 * resolved in.
 */
class MNColor private constructor(
    private val type: Type,
    @ColorInt private val value: Int = 0,
    @ColorRes private val colorRes: Int = 0,
    private val first: MNColor? = null,
    private val second: MNColor? = null,
    private val alphaFactor: Float = 1f
) : Serializable
{
    private enum class Type
    {
        EMPTY,
        VALUE,
        RESOURCE,
        LIGHT_DARK,
        COMPOSITE
    }

    companion object
    {
        private const val DISABLED_ALPHA = 0.4f
        private const val HALF_ALPHA = 0.5f

        /** No color: resolves to transparent and counts as empty. */
        @JvmField
        val EMPTY = MNColor(Type.EMPTY)

        @JvmStatic
        fun fromColor(@ColorInt color: Int): MNColor = MNColor(Type.VALUE, value = color)

        @JvmStatic
        fun fromColorRes(@ColorRes colorRes: Int): MNColor = MNColor(Type.RESOURCE, colorRes = colorRes)

        /**
         * Parses a color string such as "#RRGGBB", "#AARRGGBB" or "RRGGBB". A blank or unparsable
         * string gives [EMPTY].
         */
        @JvmStatic
        fun fromString(color: String?): MNColor
        {
            val trimmed = color?.trim().orEmpty()
            if (trimmed.isEmpty()) return EMPTY
            return try
            {
                fromColor(Color.parseColor(if (trimmed.startsWith("#")) trimmed else "#$trimmed"))
            }
            catch (e: IllegalArgumentException)
            {
                EMPTY
            }
        }

        @JvmStatic
        fun forLightDarkMode(lightModeColor: MNColor, darkModeColor: MNColor): MNColor =
            MNColor(Type.LIGHT_DARK, first = lightModeColor, second = darkModeColor)

        /** The color seen when [top] is laid over [bottom]. */
        @JvmStatic
        fun fromComposite(top: MNColor, bottom: MNColor): MNColor =
            MNColor(Type.COMPOSITE, first = top, second = bottom)

        private fun argb(color: Long) = fromColor(color.toInt())

        private fun lightDark(light: MNColor, dark: MNColor) = forLightDarkMode(light, dark)

        //####################### PALETTE ##########################

        @JvmField val white = argb(0xFFFFFFFF)
        @JvmField val black = argb(0xFF000000)
        @JvmField val black_alpha0 = argb(0x00000000)
        @JvmField val white_alpha15 = argb(0x26FFFFFF)
        @JvmField val white_alpha20 = argb(0x33FFFFFF)
        @JvmField val white_alpha30 = argb(0x4DFFFFFF)
        @JvmField val white_alpha40 = argb(0x66FFFFFF)
        @JvmField val white_alpha60 = argb(0x99FFFFFF)
        @JvmField val white_alpha80 = argb(0xCCFFFFFF)

        @JvmField val grey_1 = argb(0xFF1B1B1F)
        @JvmField val grey_2 = argb(0xFF26262B)
        @JvmField val grey_3 = argb(0xFF34343B)
        @JvmField val grey_4 = argb(0xFF4B4B54)
        @JvmField val grey_5 = argb(0xFF76767F)
        @JvmField val grey_6 = argb(0xFFA4A4AC)
        @JvmField val grey_7 = argb(0xFFD1D1D7)
        @JvmField val grey_8 = argb(0xFFF2F2F5)
        @JvmField val grey_1_alpha35 = argb(0x591B1B1F)
        @JvmField val grey_1_alpha50 = argb(0x801B1B1F)

        /** Accent colors: 3 muted text, 5 and 6 success, 12 caution, 14, 17 and 19 warning. */
        @JvmField val color_3 = argb(0xFFB9B9C2)
        @JvmField val color_5 = argb(0xFF3DDC84)
        @JvmField val color_6 = argb(0xFF1FA463)
        @JvmField val color_12 = argb(0xFFF5A623)
        @JvmField val color_14 = argb(0xFFFF6B6B)
        @JvmField val color_17 = argb(0xFFE5484D)
        @JvmField val color_19 = argb(0xFFC62828)

        /** Shown where a color is missing. */
        @JvmField val placeholder = fromColor(PLACEHOLDER_COLOR())

        //####################### SEMANTIC ##########################

        @JvmField val semantic_placeholder = lightDark(grey_6, grey_5)
        @JvmField val backgroundColor = lightDark(argb(0xFFF7F7F9), grey_1)
        @JvmField val surfaceColor = lightDark(white, grey_2)
        @JvmField val borderColor = lightDark(grey_7, grey_4)
        @JvmField val borderWarningColor = lightDark(color_17, color_14)
        @JvmField val borderCautionColor = lightDark(color_12, color_12)

        @JvmField val textPrimaryColor = lightDark(grey_1, white)
        @JvmField val textSecondaryColor = lightDark(grey_4, grey_7)
        @JvmField val textTertiaryColor = lightDark(grey_5, grey_6)
        @JvmField val textOnImageColor = white
        @JvmField val textWarningColor = lightDark(color_19, color_14)
        @JvmField val textOnWarningColor = white
        @JvmField val textOnCautionColor = grey_1
        @JvmField val textOnSuccessColor = white

        @JvmField val iconColor = lightDark(grey_3, grey_7)
        @JvmField val iconMutedColor = lightDark(grey_6, grey_5)
        @JvmField val iconEmphasisColor = lightDark(grey_1, white)
        @JvmField val iconOnImageColor = white
        @JvmField val iconWarningColor = lightDark(color_19, color_14)
        @JvmField val iconOnWarningColor = white
        @JvmField val iconOnCautionColor = grey_1
        @JvmField val iconSuccessColor = lightDark(color_6, color_5)

        @JvmField val fillColor = lightDark(grey_1, white)
        @JvmField val fillSecondaryColor = lightDark(grey_8, grey_3)
        @JvmField val fillInvertedColor = lightDark(grey_1, grey_8)
        @JvmField val fillOnImageEmphasisColor = argb(0x8C000000)
        @JvmField val fillWarningColor = lightDark(color_17, color_19)
        @JvmField val fillWarningSubtleColor = lightDark(argb(0xFFFDECEC), argb(0xFF3A1D1F))
        @JvmField val fillCautionColor = color_12
        @JvmField val fillCautionSubtleColor = lightDark(argb(0xFFFEF4E4), argb(0xFF3A2F1C))
        @JvmField val fillSuccessColor = lightDark(color_6, color_6)
    }

    fun isEmpty(): Boolean = type == Type.EMPTY

    fun isNotEmpty(): Boolean = !isEmpty()

    /**
     * The color value in the given context: a light/dark pair follows the context's mode, a
     * resource is read from its resources, and an empty color is transparent.
     */
    @ColorInt
    fun get(context: Context): Int
    {
        val color = when (type)
        {
            Type.EMPTY -> Color.TRANSPARENT
            Type.VALUE -> value
            Type.RESOURCE -> ContextCompat.getColor(context, colorRes)
            Type.LIGHT_DARK -> (if (context.isDarkMode()) second!! else first!!).get(context)
            Type.COMPOSITE -> ColorUtils.compositeColors(first!!.get(context), second!!.get(context))
        }
        return if (alphaFactor == 1f) color else ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alphaFactor).roundToInt())
    }

    @ColorInt
    fun get(view: View): Int = get(view.context)

    /**
     * The value of a color that needs no context (not a resource) in light or dark mode; used to
     * build the Compose color scheme from the same colors.
     */
    @ColorInt
    internal fun valueFor(darkMode: Boolean): Int
    {
        val color = when (type)
        {
            Type.EMPTY -> Color.TRANSPARENT
            Type.VALUE -> value
            Type.RESOURCE -> throw IllegalStateException("A resource color needs a context")
            Type.LIGHT_DARK -> (if (darkMode) second!! else first!!).valueFor(darkMode)
            Type.COMPOSITE -> ColorUtils.compositeColors(first!!.valueFor(darkMode), second!!.valueFor(darkMode))
        }
        return if (alphaFactor == 1f) color else ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alphaFactor).roundToInt())
    }

    @ColorInt
    fun get(contextResolver: ContextResolver): Int = get(contextResolver.getViewContext())

    /** Whether both colors resolve to the same value in the given context. */
    fun sameColor(context: Context, other: MNColor): Boolean = get(context) == other.get(context)

    /** This color faded as for a disabled control; an enabled control keeps it as it is. */
    @JvmOverloads
    fun toDisabledColor(isEnabled: Boolean = false): MNColor =
        if (isEnabled) this else withAlphaFactor(DISABLED_ALPHA)

    fun toHalfTransparent(): MNColor = withAlphaFactor(HALF_ALPHA)

    private fun withAlphaFactor(factor: Float): MNColor =
        if (isEmpty()) this else MNColor(type, value, colorRes, first, second, alphaFactor * factor)

    override fun equals(other: Any?): Boolean =
        this === other || (other is MNColor && type == other.type && value == other.value && colorRes == other.colorRes &&
                           first == other.first && second == other.second && alphaFactor == other.alphaFactor)

    override fun hashCode(): Int =
        listOf(type, value, colorRes, first, second, alphaFactor).hashCode()

    override fun toString(): String = "MNColor { $type, value: #${Integer.toHexString(value)}, res: $colorRes, " +
                                      "first: $first, second: $second, alpha: $alphaFactor }"
}
