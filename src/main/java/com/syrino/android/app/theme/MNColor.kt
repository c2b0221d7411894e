/*
 * Builds the Compose color scheme for light or dark mode from the app's semantic colors and a
 * network or space theme. colorTheme turns each semantic MNColor into a Compose Color for the
 * chosen mode and takes the header, button and link colors from the ThemeData through themeColors.
 * LightColorTheme and DarkColorTheme are what MNTheme provides through LocalMNColors. Outside an
 * MNTheme, LocalMNColors goes through missing and falls back to the light colors of a default
 * ThemeData. The previews draw swatches of both modes.
 */
package com.syrino.android.app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData

/** Colors that are the same in every mode and theme. */
object StaticColors
{
    // Literals are ARGB with alpha in the top byte, so the first two are opaque and Transparent
    // has zero alpha.
    val Black = Color(0xFF000000)
    val White = Color(0xFFFFFFFF)
    val Transparent = Color(0x00000000)
}

/** The colors of the network or space theme, for content shown on its header and buttons. */
@Immutable
data class MNThemeColors(
    val headerColor: Color,
    val buttonColor: Color,
    val linkColor: Color,
    val onHeaderColor: Color,
    val onButtonColor: Color
)

/**
 * The app's color scheme for Compose: the semantic colors of [MNColor] in light or dark mode,
 * plus the colors of the network theme.
 */
@Immutable
data class MNColors(
    val isDarkMode: Boolean,
    val theme: MNThemeColors,
    val background: Color,
    val surface: Color,
    val border: Color,
    val fill: Color,
    val fillSecondary: Color,
    val fillInverted: Color,
    val fillButtonTheme: Color,
    val icon: Color,
    val iconMuted: Color,
    val iconSuccess: Color,
    val iconWarning: Color,
    val iconOnHeaderTheme: Color,
    val titleText: Color,
    val textBlack: Color,
    val textMedium: Color,
    val text_color_tertiary: Color,
    val textWarning: Color,
    val textOnHeaderTheme: Color,
    val textGradient1: Color,
    val textGradient2: Color,
    val textGradient3: Color
)

/**
 * Every mode-dependent color in this file goes through this one conversion, which picks the mode's
 * value with valueFor.
 */
private fun MNColor.compose(darkMode: Boolean) = Color(valueFor(darkMode))

/**
 * The theme's colors are MNColor values too, so they also switch with the mode; linkColor comes
 * from the theme's light-and-dark link color.
 */
private fun themeColors(themeData: ThemeData, darkMode: Boolean) = MNThemeColors(
    headerColor = themeData.headerColor.compose(darkMode),
    buttonColor = themeData.buttonColor.compose(darkMode),
    linkColor = themeData.textLinkDarkLightModeColor.compose(darkMode),
    onHeaderColor = themeData.textOnHeaderColor.compose(darkMode),
    onButtonColor = themeData.textOnButtonColor.compose(darkMode)
)

private fun colorTheme(themeData: ThemeData, darkMode: Boolean): MNColors
{
    // The theme colors are built first because fillButtonTheme, iconOnHeaderTheme and
    // textOnHeaderTheme reuse them, so those fields always equal theme.buttonColor and
    // theme.onHeaderColor.
    val theme = themeColors(themeData, darkMode)
    // Several fields share a source: titleText, textBlack and textGradient1 all come from
    // textPrimaryColor; textMedium and textGradient2 come from textSecondaryColor;
    // text_color_tertiary and textGradient3 come from textTertiaryColor. Changing one of those
    // MNColor values moves every field built from it.
    return MNColors(
        isDarkMode = darkMode,
        theme = theme,
        background = MNColor.backgroundColor.compose(darkMode),
        surface = MNColor.surfaceColor.compose(darkMode),
        border = MNColor.borderColor.compose(darkMode),
        fill = MNColor.fillColor.compose(darkMode),
        fillSecondary = MNColor.fillSecondaryColor.compose(darkMode),
        fillInverted = MNColor.fillInvertedColor.compose(darkMode),
        fillButtonTheme = theme.buttonColor,
        icon = MNColor.iconColor.compose(darkMode),
        iconMuted = MNColor.iconMutedColor.compose(darkMode),
        iconSuccess = MNColor.iconSuccessColor.compose(darkMode),
        iconWarning = MNColor.iconWarningColor.compose(darkMode),
        iconOnHeaderTheme = theme.onHeaderColor,
        titleText = MNColor.textPrimaryColor.compose(darkMode),
        textBlack = MNColor.textPrimaryColor.compose(darkMode),
        textMedium = MNColor.textSecondaryColor.compose(darkMode),
        text_color_tertiary = MNColor.textTertiaryColor.compose(darkMode),
        textWarning = MNColor.textWarningColor.compose(darkMode),
        textOnHeaderTheme = theme.onHeaderColor,
        textGradient1 = MNColor.textPrimaryColor.compose(darkMode),
        textGradient2 = MNColor.textSecondaryColor.compose(darkMode),
        textGradient3 = MNColor.textTertiaryColor.compose(darkMode)
    )
}

/**
 * These are plain functions named like composables, so the naming warning is suppressed; they work
 * outside composition, as the default of LocalMNColors does.
 */
@Suppress("FunctionName")
fun LightColorTheme(themeData: ThemeData): MNColors = colorTheme(themeData, false)

@Suppress("FunctionName")
fun DarkColorTheme(themeData: ThemeData): MNColors = colorTheme(themeData, true)

/**
 * The colors of the enclosing [MNTheme]. Reading them outside one is a mistake that debug builds
 * report; other builds fall back to the light colors of the default theme.
 */
@JvmField
val LocalMNColors: ProvidableCompositionLocal<MNColors> =
    staticCompositionLocalOf { missing("MNColors") { LightColorTheme(ThemeData()) } }

/**
 * Draws one row of 24dp squares, one per color, in list order.
 */
@Composable
private fun Swatches(colors: List<Color>)
{
    Row {
        colors.forEach { Box(Modifier.size(24.dp).background(it)) }
    }
}

@Preview
@Composable
fun StaticColorsPreview()
{
    Swatches(listOf(StaticColors.Black, StaticColors.White))
}

@Preview
@Composable
fun SemanticColorsPreview()
{
    Column {
        // Light comes first and dark second, both built from the default theme, so the two rows
        // list the same nine colors in the same order and line up column by column.
        listOf(false, true).forEach { dark ->
            val colors = colorTheme(ThemeData(), dark)
            Swatches(listOf(colors.background, colors.surface, colors.border, colors.fill, colors.fillSecondary,
                            colors.icon, colors.titleText, colors.textMedium, colors.text_color_tertiary))
        }
    }
}
