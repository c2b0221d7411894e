package com.syrino.android.features.debug.bugreporter.data

import java.io.Serializable

/**
 * A file sent with a bug report: its name, its MIME type and its content.
 */
class BugAttachment private constructor(
    val fileName: String,
    val mimeType: String,
    val content: ByteArray
) : Serializable
{
    companion object
    {
        /**
         * A plain text file named [fileName] holding [text].
         */
        @JvmStatic
        fun createTextFile(fileName: String, text: String): BugAttachment =
            BugAttachment(fileName, "text/plain", text.toByteArray(Charsets.UTF_8))
    }
}
