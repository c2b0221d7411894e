package com.syrino.android.presenters.utils

import android.os.Build
import android.os.Environment

/**
 * Checks of the Android version the app runs on, and of the shared storage it writes to.
 */
object OsUtil
{
    @JvmStatic
    fun isAndroidPOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    fun isAndroidROrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Makes sure the public downloads directory exists, creating it when it is missing.
     *
     * @return whether the directory exists afterwards
     */
    @JvmStatic
    fun checkDownloadsDirectory(): Boolean
    {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return downloads.isDirectory || downloads.mkdirs()
    }
}
