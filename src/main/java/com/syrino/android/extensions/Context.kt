package com.syrino.android.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

import com.syrino.android.app.managers.Config
import com.syrino.android.features.debug.DebugHelper
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.presenters.utils.OsUtil

import timber.log.Timber

@Composable
fun resolveString(@StringRes stringResId: Int): String =
    StringUtil.getString(stringResId, LocalContext.current)

@Composable
fun resolvePluralString(@PluralsRes pluralStringResId: Int, count: Int, vararg arguments: Any): String =
    StringUtil.getPluralString(LocalContext.current, pluralStringResId, count, *arguments)

fun Context.resolvePluralString(@PluralsRes pluralStringResId: Int, count: Int, vararg arguments: Any): String =
    StringUtil.getPluralString(this, pluralStringResId, count, *arguments)

/**
 * Resolves a string resource.
 *
 * @param stringResId The string resource ID to resolve.
 */
fun Context.resolveString(@StringRes stringResId: Int): String = StringUtil.getString(stringResId, this)

/**
 * Resolves a string resource with format arguments.
 *
 * @param stringResId The string resource ID to resolve.
 * @param arguments  Variable number of format arguments
 */
fun Context.resolveString(@StringRes stringResId: Int, vararg arguments: Any): String = StringUtil.getString(this, stringResId, *arguments)

fun Context.resolveStringArray(@ArrayRes stringArrayResId: Int): Array<String> {
    return resources.getStringArray(stringArrayResId)
}

/**
 * Resolves a string resource with format arguments.
 *
 * @param stringResId The string resource ID to resolve.
 * @param arguments  Variable number of format arguments
 */
@Composable
fun resolveString(@StringRes stringResId: Int, vararg arguments: Any): String = StringUtil.getString(LocalContext.current, stringResId, *arguments)

/**
 * Queries the current resources configuration for whether the device is in dark mode or not
 */
fun Context.isDarkMode(): Boolean
    {
        // isNightModeActive exists only on Android R and above. Older versions read the night bits
        // of uiMode instead.
        return if (OsUtil.isAndroidROrAbove()) {
            resources.configuration.isNightModeActive
        } else {
            return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }

@Dimension
fun Context.resolveDimen(@DimenRes dimensionResId: Int): Int {
    // A resource ID of 0 is never valid, so getDimension would throw. Instead, log a short stack
    // trace to find the caller and return 0.
    if (dimensionResId == 0) {
        DebugHelper.dumpShortStackTrace(8)
        Timber.d("Dimension resource ID was 0. This is wrong, should have been R.dimen.pixel_0dp!")
        return 0
    } else {
        // getDimension returns pixels as a Float, and toInt truncates, so 10.75px becomes 10.
        return resources.getDimension(dimensionResId).toInt()
    }
}

fun Context.resolveInteger(@IntegerRes intResId: Int): Int =
    resources.getInteger(intResId)

/**
 * Attempts to resolve a drawable resource ID and returns a [ColorDrawable] instead if it fails
 *
 * If [Config.isDebug] is enabled, then this function will throw a [IllegalArgumentException] if
 * the returned Drawable is NULL otherwise it will return a [ColorDrawable].
 *
 * @param drawableResId the drawable resource ID to resolve
 * @return the resolved drawable, or a [ColorDrawable]
 */
fun Context.safeResolveDrawable(@DrawableRes drawableResId: Int) : Drawable {
    return try {
        val drawable = ContextCompat.getDrawable(this, drawableResId)
        // Debug builds throw so that a missing drawable is noticed. Other builds fall back to a
        // placeholder-colored ColorDrawable and never return null.
        when {
            drawable != null -> drawable
            Config.isDebug() -> throw IllegalArgumentException("Returned Drawable was null: ${drawableResId.getResourceId(this)}")
            else -> ColorDrawable(PLACEHOLDER_COLOR())
        }
    } catch (e: Resources.NotFoundException) {
        // The exception is rethrown with the resource name so the failing ID is readable.
        if (Config.isDebug()) {
            throw Resources.NotFoundException("Couldn't resolve drawable: ${drawableResId.getResourceId(this)}, original crash: '${e.message}'")
        }
        ColorDrawable(PLACEHOLDER_COLOR())
    }
}

fun Context.wrapInUiMode(uiMode: Int): Context {
    val currentConfig = resources.configuration
    // 1 forces light mode, 2 forces dark mode, -1 keeps the current night mode
    val uiModeType = when (uiMode) {
        1 -> Configuration.UI_MODE_NIGHT_NO
        2 -> Configuration.UI_MODE_NIGHT_YES
        -1 -> currentConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        else -> uiMode and Configuration.UI_MODE_NIGHT_MASK
    }
    val themeConfig = Configuration().apply {
        // Only the night bits are replaced, and the other uiMode bits are copied from the current
        // configuration. For example, with uiMode 2, UI_MODE_NIGHT_YES is combined with the
        // current mode type.
        this.uiMode = uiModeType or (currentConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
    }
    return createConfigurationContext(themeConfig).apply {
        // The new configuration context gets the application theme so that themed attributes still
        // resolve.
        setTheme(this@wrapInUiMode.applicationInfo.theme)
    }
}
