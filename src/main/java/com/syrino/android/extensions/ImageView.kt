package com.syrino.android.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation

/**
 * Loads the image at [url] into this view, showing [placeholder] while it loads and when it
 * fails; [circle] crops it to a circle. A blank url shows the placeholder only.
 */
fun ImageView.load(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    circle: Boolean = false,
    onSuccess: ((ImageRequest, SuccessResult) -> Unit)? = null,
    onFailure: (() -> Unit)? = null
)
{
    coilLoad(url, { builder ->
        placeholder?.let { builder.placeholder(it).error(it) }
        if (circle) builder.transformations(CircleCropTransformation())
    }, onSuccess, onFailure?.let { failure -> { _, _ -> failure() } })
}

/**
 * Loads the image at [url] into this view, showing [placeholder] while it loads and [error] (by
 * default the placeholder) when it fails; [onFailure] is told of the failure.
 */
fun ImageView.load(
    url: String?,
    placeholder: Drawable?,
    error: Drawable? = placeholder,
    onFailure: ((ImageRequest, ErrorResult) -> Unit)? = null
)
{
    coilLoad(url, { builder ->
        placeholder?.let { builder.placeholder(it) }
        error?.let { builder.error(it) }
    }, null, onFailure)
}

private fun ImageView.coilLoad(
    url: String?,
    configure: (ImageRequest.Builder) -> Unit,
    onSuccess: ((ImageRequest, SuccessResult) -> Unit)?,
    onFailure: ((ImageRequest, ErrorResult) -> Unit)?
)
{
    val request = ImageRequest.Builder(context)
        .data(url?.takeIf { it.isNotBlank() })
        .target(this)
        .listener(
            onSuccess = { request, result -> onSuccess?.invoke(request, result) },
            onError = { request, result -> onFailure?.invoke(request, result) }
        )
        .also(configure)
        .build()
    coil.Coil.imageLoader(context).enqueue(request)
}
