package com.syrino.android.extensions

import android.content.res.Configuration
import android.content.res.Resources
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.models.colors.MNColor

/**
 * Whether the app switches between light and dark mode. When it does not, it always shows its
 * dark appearance.
 */
const val LIGHT_DARK_MODE_ENABLED = true

/** The color shown where a color is missing. */
@ColorInt
fun PLACEHOLDER_COLOR(): Int = 0xFF8E8E96.toInt()

/**
 * Whether the app currently shows its dark appearance: the mode the user chose in the app's
 * settings (applied as AppCompat's default night mode), or the system's when they follow it.
 */
fun isAppInDarkMode(): Boolean = when (AppCompatDelegate.getDefaultNightMode())
{
    AppCompatDelegate.MODE_NIGHT_YES -> true
    AppCompatDelegate.MODE_NIGHT_NO -> false
    else -> Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * [dark] when the app shows its dark appearance (always, when light/dark switching is off),
 * otherwise [light].
 */
fun <T> ifDarkLight(dark: T, light: T): T = if (!LIGHT_DARK_MODE_ENABLED || isAppInDarkMode()) dark else light

/** This value in dark mode, [light] in light mode; see [ifDarkLight]. */
@JvmName("ifDarkLightWith")
fun <T> T.ifDarkLight(light: T): T = ifDarkLight(this, light)

/**
 * Whether a composition should be dark: the mode of its context, or [darkModeWhenDisabled] when
 * light/dark switching is off.
 */
@Composable
fun isDarkModeIfLightDarkDisabled(darkModeWhenDisabled: Boolean): Boolean =
    if (LIGHT_DARK_MODE_ENABLED)
        LocalContext.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    else darkModeWhenDisabled

fun TextView.setTextColor(color: MNColor)
{
    setTextColor(color.get(context))
}

/** "#AARRGGBB". */
fun Color.toHexString(): String = toArgb().toHexString()
