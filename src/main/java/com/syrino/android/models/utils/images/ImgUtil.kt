package com.syrino.android.models.utils.images

import android.graphics.BitmapFactory
import android.net.Uri
import com.syrino.android.data.constants.ImageScale

object ImgUtil
{
    /**
     * The URL of the image at [url] sized by the image service to [width] x [height] pixels and
     * fitted with [scale]; a height of 0 keeps the image's proportions. A blank url is returned as
     * it is.
     */
    @JvmStatic
    @JvmOverloads
    fun generateImagePath(url: String?, width: Int, height: Int = 0, scale: ImageScale = ImageScale.FIT): String
    {
        if (url.isNullOrBlank()) return url.orEmpty()
        val builder = Uri.parse(url).buildUpon()
        if (width > 0) builder.appendQueryParameter("w", width.toString())
        if (height > 0) builder.appendQueryParameter("h", height.toString())
        builder.appendQueryParameter("fit", scale.value)
        return builder.build().toString()
    }

    /**
     * The largest power of two to divide the bitmap's sides by so that it still covers
     * [reqWidth] x [reqHeight] (BitmapFactory.Options.inSampleSize).
     */
    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int
    {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth)
        {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth)
            {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
