/*
 * Mime-type strings for pickers, with prefix checks that sort a type into video or image.
 */
package com.syrino.android.data.constants

/**
 * Source-retained marker; mime types as plain strings.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MimeType {
    companion object {
        const val ANY = "*/*"
        const val IMAGE_ANY = "image/*"
        const val VIDEO_ANY = "video/*"

        /**
         * Null gives false; any video subtype, such as video/mp4, gives true.
         */
        @JvmStatic
        fun isVideoType(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

        @JvmStatic
        fun isImageType(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true
    }
}
