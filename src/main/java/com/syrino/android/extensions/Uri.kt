/*
 * Extension helpers that read what lies behind a Uri through Android's ContentResolver,
 * BitmapFactory and AssetHandler. They cover a mime type with a string-based fallback, a contact
 * photo decoded at a reduced sample size, image bounds read without decoding pixels, a video check
 * built on the mime type, and the size of a file. None of them keeps state. Failures are logged or
 * turned into null, zero or -1 results instead of being thrown.
 */
package com.syrino.android.extensions

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.OpenableColumns
import android.util.Size
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.MimeType
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.models.utils.images.ImgUtil
import java.io.FileNotFoundException
import timber.log.Timber

/**
 * @param fallbackType the specific mime type to use if one cannot be found for this uri.
 *                   If omitted will use a generic "any" type for any content this uri may represent.
 * @return the mime type for this uri
 */
@JvmOverloads
fun Uri.getMimeType(
    fallbackType: String = "*/*",
): String {
    // This uses the application-wide context, so callers need not pass a Context.
    val contentResolver = MBApplication.getContext().contentResolver

    val mimeType = contentResolver.getType(this)
    if (!mimeType.isNullOrBlank()) {
        Timber.d("Got mime type from Uri: '${this}', mime type: '$mimeType")
        return mimeType
    }

    // A null or blank type from the resolver falls back to the String overload, which receives
    // fallbackType.
    return toString().getMimeType(fallbackType)
}

fun Uri.contactToBitmap(context: Context, width: Int, height: Int): Bitmap? {
    val contentResolver = context.contentResolver
    // Only the photo column is queried. A null cursor makes the whole function return null.
    val cursor = contentResolver.query(
        this,
        arrayOf(ContactsContract.CommonDataKinds.Photo.PHOTO),
        null,
        null,
        null
    )
                     ?: return null
    return cursor.use {
        if (it.moveToFirst()) {
            // A row without a photo blob makes the use block, and so the function, return null.
            val blob = it.getBlob(0) ?: return@use null
            val photoOp = BitmapFactory.Options()
            // The first pass fills only the image bounds in photoOp, so the sample size can be
            // chosen without allocating pixels.
            photoOp.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(blob, 0, blob.size, photoOp)
            // The sample size is computed from those bounds and the requested width and height.
            photoOp.inSampleSize = ImgUtil.calculateInSampleSize(photoOp, width, height)
            photoOp.inJustDecodeBounds = false
            // The second pass decodes the pixels at that sample size. decodeByteArray returns null
            // if the blob can't be decoded.
            BitmapFactory.decodeByteArray(blob, 0, blob.size, photoOp)
        }
        else {
            null
        }
    }
}

val Uri.dimensionsFromUri: Size
    get() {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Both fields are reset first, so the result is 0 by 0 when AssetHandler opens no
        // descriptor.
        options.outHeight = 0
        options.outWidth = 0
        AssetHandler.openFileDescriptor(this)?.use {
            try {
                BitmapFactory.decodeFileDescriptor(
                    it.fileDescriptor,
                    null,
                    options
                )
            }
            catch (e: IllegalArgumentException) {
                // A decode failure thrown as IllegalArgumentException is logged, and the size
                // falls back to whatever values options holds.
                Timber.e(e)
            }
        }
        return Size(options.outWidth, options.outHeight)
    }

fun Uri.isVideo() : Boolean {
    return MimeType.isVideoType(getMimeType())
}

/**
 * Calculates the file size of an **existing** file or asset pointed to by a URI.
 *
 * @return the actual size of the file pointed to by the URI, or `-1` if it could not be found
 */
fun Uri.targetFileSize(contentResolver: ContentResolver): Long {
    // Opening the descriptor checks that the target exists and is readable. A null descriptor or a
    // FileNotFoundException becomes -1.
    val assetSize = try {
        contentResolver.openAssetFileDescriptor(this, AssetHandler.FILE_READ_ONLY_MODE)
                       ?.use { descriptor -> descriptor.length }
                    ?: -1
    }
    catch (_: FileNotFoundException) {
        -1
    }

    // This rejects zero-length files, and also an unknown length, which AssetFileDescriptor
    // reports as -1.
    if (assetSize <= 0) {
        Timber.w("URI '${this}' pointed to an empty or invalid file")
        return -1
    }

    // Content Uris take their size from the provider's OpenableColumns.SIZE column, file Uris
    // reuse assetSize, and any other scheme yields -1.
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)
                           ?.use { cursor ->
                               val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                               if (sizeIndex == -1) {
                                   return@use -1L
                               }

                               // The result of moveToFirst isn't checked. Reading from an empty
                               // cursor throws, and runCatching turns that into -1.
                               cursor.moveToFirst()
                               runCatching { cursor.getLong(sizeIndex) }
                                   .getOrDefault(-1L)
                           } ?: -1L
        }
        ContentResolver.SCHEME_FILE -> {
            if (assetSize >= 0) {
                assetSize
            }
            else {
                -1L
            }
        }
        else -> -1L
    }
}
