package com.syrino.android.features.media.data

import android.net.Uri
import android.provider.OpenableColumns
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.dimensionsFromUri
import com.syrino.android.extensions.getMimeType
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

    companion object {
        /**
         * The file at [uri], as a picker handed it back: its type, its name (the one the provider
         * shows, else the last part of the address) and, for an image, its width over its height.
         */
        @JvmStatic
        fun fromUri(uri: Uri): LocalFileInfo {
            val mimeType = uri.getMimeType()
            val name = MBApplication.getContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment.orEmpty()
            val size = if (mimeType.startsWith("image/")) uri.dimensionsFromUri else null
            return LocalFileInfo(uri, mimeType, name, size?.takeIf { it.height > 0 }?.let { it.width.toFloat() / it.height })
        }
    }

    override fun toString(): String = "${super.toString()} $uri"
}
