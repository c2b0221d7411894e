package com.syrino.android.data.json

import androidx.core.graphics.ColorUtils
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.colors.MNColor
import java.io.Serializable

/**
 * The brand colors of a network or space, as the server sends them ("#RRGGBB" strings), and the
 * colors derived from them: text and icons on a header or button are black on a light color and
 * white on a dark one; links follow the link color, lightened for dark mode.
 */
class ThemeData : Serializable
{
    companion object
    {
        /** Used where a network or space has no color of its own. */
        const val DEFAULT_COLOR = "#4353FF"

        /** A color counts as light when its luminance is above this. */
        private const val LIGHT_LUMINANCE = 0.5

        /** How far toward white a link color is moved for dark mode. */
        private const val DARK_MODE_LINK_LIGHTEN = 0.35f
    }

    //######################### SERIALIZATION FIELDS ############################

    @JvmField @SerializedName("header_color") var headerColorString: String = DEFAULT_COLOR
    @JvmField @SerializedName("button_color") var buttonColorString: String = DEFAULT_COLOR
    @JvmField @SerializedName("link_color") var linkColorString: String = DEFAULT_COLOR

    //############################# DERIVED COLORS ###############################

    val headerColor: MNColor
        get() = colorOrDefault(headerColorString)

    val buttonColor: MNColor
        get() = colorOrDefault(buttonColorString)

    val linkColor: MNColor
        get() = colorOrDefault(linkColorString)

    val isHeaderColorLight: Boolean
        get() = isLight(headerColorString)

    val isButtonColorLight: Boolean
        get() = isLight(buttonColorString)

    val textOnHeaderColor: MNColor
        get() = contrastColor(isHeaderColorLight)

    val textOnButtonColor: MNColor
        get() = contrastColor(isButtonColorLight)

    /** Text on a surface filled with the button color, such as a theme-styled card. */
    val textOnButtonThemeColor: MNColor
        get() = textOnButtonColor

    val iconOnButtonThemeColor: MNColor
        get() = textOnButtonColor

    /** The outline of a focused input: the button color. */
    val borderActiveColor: MNColor
        get() = buttonColor

    val textLinkDarkLightModeColor: MNColor
        get() = MNColor.forLightDarkMode(linkColor, MNColor.fromColor(lightened(linkColorString)))

    val iconLinkDarkLightModeColor: MNColor
        get() = textLinkDarkLightModeColor

    //############################# HELPERS ###############################

    private fun colorOrDefault(color: String): MNColor =
        MNColor.fromString(color).takeIf { it.isNotEmpty() } ?: MNColor.fromString(DEFAULT_COLOR)

    private fun colorValue(color: String): Int =
        runCatching { android.graphics.Color.parseColor(if (color.trim().startsWith("#")) color.trim() else "#${color.trim()}") }
            .getOrDefault(android.graphics.Color.parseColor(DEFAULT_COLOR))

    private fun isLight(color: String): Boolean = ColorUtils.calculateLuminance(colorValue(color)) > LIGHT_LUMINANCE

    private fun contrastColor(onLight: Boolean): MNColor = if (onLight) MNColor.black else MNColor.white

    private fun lightened(color: String): Int =
        ColorUtils.blendARGB(colorValue(color), android.graphics.Color.WHITE, DARK_MODE_LINK_LIGHTEN)
}
