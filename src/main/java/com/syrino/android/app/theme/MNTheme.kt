package com.syrino.android.app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.managers.Config
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.isDarkMode

/** The value of a theme local read outside an [MNTheme]: an error in debug builds, [fallback] otherwise. */
internal fun <T> missing(name: String, fallback: () -> T): T
{
    if (Config.isDebug())
        throw IllegalStateException("No $name provided! Make sure to wrap your content in a MNTheme.")
    return fallback()
}

val LocalMNTypography = staticCompositionLocalOf { missing("MNTypography") { MNTypography() } }
val LocalMNSpaces = staticCompositionLocalOf { missing("MNSpaces") { MNSpaces() } }
val LocalMNShapes = staticCompositionLocalOf { missing("MNShapes") { MNShapes() } }
val LocalMNRadii = staticCompositionLocalOf { missing("MNRadii") { MNRadii() } }
val LocalMNElevation = staticCompositionLocalOf { missing("MNElevation") { MNElevation() } }

/**
 * The app's Compose theme: colors for [darkMode] (by default the mode of the current context)
 * built from [themeData], the network or space theme, when [networkThemeOverridable] allows it and
 * from the default theme otherwise; and the app's typography, spacing, shapes, radii and
 * elevations.
 */
@Composable
fun MNTheme(
    darkMode: Boolean = LocalContext.current.isDarkMode(),
    networkThemeOverridable: () -> Boolean = { true },
    themeData: ThemeData = ThemeData(),
    content: @Composable () -> Unit
)
{
    val theme = if (networkThemeOverridable()) themeData else ThemeData()
    CompositionLocalProvider(
        LocalMNColors provides if (darkMode) DarkColorTheme(theme) else LightColorTheme(theme),
        LocalMNTypography provides MNTypography(),
        LocalMNSpaces provides MNSpaces(),
        LocalMNShapes provides MNShapes(),
        LocalMNRadii provides MNRadii(),
        LocalMNElevation provides MNElevation(),
        content = content
    )
}

/** The values of the enclosing [MNTheme]. */
object MNTheme
{
    val colors: MNColors
        @Composable @ReadOnlyComposable get() = LocalMNColors.current

    val typography: MNTypography
        @Composable @ReadOnlyComposable get() = LocalMNTypography.current

    val spaces: MNSpaces
        @Composable @ReadOnlyComposable get() = LocalMNSpaces.current

    val shapes: MNShapes
        @Composable @ReadOnlyComposable get() = LocalMNShapes.current

    val radii: MNRadii
        @Composable @ReadOnlyComposable get() = LocalMNRadii.current

    val elevation: MNElevation
        @Composable @ReadOnlyComposable get() = LocalMNElevation.current

    /** The color of ordinary text. */
    @Composable
    @ReadOnlyComposable
    fun textColor(): Color = colors.textBlack
}
