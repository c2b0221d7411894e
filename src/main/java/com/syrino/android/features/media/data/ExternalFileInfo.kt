package com.syrino.android.features.media.data

/**
 * A file that is online already, such as a GIF picked from the GIF search: the server copies it
 * from [url]. [source] says where it was picked.
 */
class ExternalFileInfo private constructor(mimeType: String, val url: String, val source: String) :
    FileInfo(mimeType, url.substringAfterLast('/')) {

    companion object {
        @JvmStatic
        fun create(mimeType: String, url: String, source: String): ExternalFileInfo = ExternalFileInfo(mimeType, url, source)
    }

    override val isEmpty: Boolean
        get() = url.isBlank()

    override fun toString(): String = "$url ($mimeType, $source)"
}
