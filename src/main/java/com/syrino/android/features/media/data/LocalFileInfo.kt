package com.syrino.android.features.media.data

import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * A file on the device the member picked to attach: where to read it ([uri]), and for an image
 * its width over its height.
 */
class LocalFileInfo(
    @Transient val uri: Uri?,
    mimeType: String,
    fileName: String = "",
    val imageAspectRatio: Float? = null
) : FileInfo(mimeType, fileName) {

    val mediaType: MediaType?
        get() = mimeType.toMediaTypeOrNull()

    override fun toString(): String = "${super.toString()} $uri"
}
