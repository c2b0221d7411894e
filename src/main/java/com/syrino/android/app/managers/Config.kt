package com.syrino.android.app.managers

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.util.TypedValue
import com.syrino.android.contexts.MBApplication

/**
 * Build and device configuration: the server's base URL, whether the app is debuggable, screen
 * sizes and the app's main colour.
 */
object Config
{
    /** The system property that points the app at its server (tests and the start set it). */
    const val SERVER_URL_PROPERTY = "syrino.server.url"

    private const val DEFAULT_SERVER_URL = "http://localhost:8080/"

    /**
     * The base URL of the app's server, ending with a slash.
     */
    @JvmStatic
    fun getServerUrl(): String
    {
        val url = System.getProperty(SERVER_URL_PROPERTY) ?: DEFAULT_SERVER_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun isDebug(): Boolean =
        (MBApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHorizontalCenter(context: Context): Int = getScreenWidth(context) / 2

    @Deprecated("Use getScreenWidth(Context)")
    @JvmStatic
    fun getScreenWidthDeprecated(): Int = Resources.getSystem().displayMetrics.widthPixels

    @Deprecated("Use the context's display metrics")
    @JvmStatic
    fun getScreenHeightDeprecated(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * The theme's primary colour, which tints the app's notifications.
     */
    @JvmStatic
    fun appMainColor(context: Context): Int
    {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}
