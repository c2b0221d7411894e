package com.syrino.android.features.media

import com.syrino.android.TechDebt

/**
 * Where the app keeps files it makes itself.
 */
object AssetUtil {
    /**
     * The app's cache folder on external storage, or its internal cache folder when there is no
     * external storage.
     */
    @JvmStatic
    fun getExternalCachePath(): String {
        val context = TechDebt.getContext()
        return (context.externalCacheDir ?: context.cacheDir).absolutePath
    }
}
