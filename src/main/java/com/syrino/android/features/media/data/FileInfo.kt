package com.syrino.android.features.media.data

import java.io.Serializable

/**
 * A file to attach to a post, comment or message, before it is uploaded: its type and name.
 * [LocalFileInfo] is one on the device, [ExternalFileInfo] one that is online already.
 */
open class FileInfo(val mimeType: String = "", val fileName: String = "") : Serializable {

    companion object {
        @JvmStatic
        fun empty(): FileInfo = FileInfo()
    }

    open val isEmpty: Boolean
        get() = mimeType.isEmpty()

    fun isImage(): Boolean = mimeType.startsWith("image/")

    fun isVideo(): Boolean = mimeType.startsWith("video/")

    override fun toString(): String = "$fileName ($mimeType)"
}
