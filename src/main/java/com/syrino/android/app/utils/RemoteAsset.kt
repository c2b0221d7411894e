package com.syrino.android.app.utils

import coil.Coil
import coil.request.ImageRequest
import com.syrino.android.contexts.MBApplication

/**
 * Remote images the app loads through Coil.
 */
object RemoteAsset
{
    /** Fetches the image at [url] into the image caches ahead of its first display. */
    @JvmStatic
    fun preloadImage(url: String?)
    {
        if (url.isNullOrBlank()) return
        val context = MBApplication.getContext()
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).build())
    }
}
