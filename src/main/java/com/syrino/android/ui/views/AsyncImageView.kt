package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.google.android.material.imageview.ShapeableImageView

/**
 * A shapeable image view that loads its image from a URL in the background with Coil. A new load
 * replaces the one in flight; a blank URL shows the error image.
 */
open class AsyncImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    /** Loads [url]; [onSuccess] runs on the main thread once the image is shown. */
    @JvmOverloads
    fun load(url: String?, onSuccess: (() -> Unit)? = null) {
        enqueue(url, null, null, null, onSuccess)
    }

    /**
     * Loads [url], showing [placeholder] while it loads and [error] if it fails, in which case
     * [onError] gets the request and its result.
     */
    fun load(url: String?, error: Drawable?, placeholder: Drawable?, onError: ((ImageRequest, ErrorResult) -> Unit)?) {
        enqueue(url, error, placeholder, onError, null)
    }

    private fun enqueue(
        url: String?,
        error: Drawable?,
        placeholder: Drawable?,
        onError: ((ImageRequest, ErrorResult) -> Unit)?,
        onSuccess: (() -> Unit)?
    ) {
        val request = ImageRequest.Builder(context)
            .data(url?.takeIf { it.isNotBlank() })
            .placeholder(placeholder)
            .error(error)
            .target(this)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    onError?.invoke(request, result)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    onSuccess?.invoke()
                }
            })
            .build()
        Coil.imageLoader(context).enqueue(request)
    }
}
