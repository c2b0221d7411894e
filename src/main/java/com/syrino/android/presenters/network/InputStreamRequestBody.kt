/*
 * Streams the content at a Uri into an OkHttp request body without reading it into memory first.
 * The stream is opened through the application's ContentResolver each time writeTo runs, copied
 * fully into the sink and then closed.
 */
package com.syrino.android.presenters.network

import android.net.Uri
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.resolveString
import com.syrino.android.features.media.data.LocalFileInfo
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class InputStreamRequestBody(private val contentType: MediaType?,
                             private val uri: Uri?) : RequestBody() {

    constructor(localFileInfo: LocalFileInfo) : this(localFileInfo.mediaType, localFileInfo.uri)

    /**
     * OkHttp treats -1 as an unknown length, so the body size is never computed ahead of time.
     */
    override fun contentLength() = -1L

    override fun contentType() = contentType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val context = MBApplication.getContext()
        if (uri != null) {
            val inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                // use closes the source even if writeAll throws partway through.
                inputStream.source().use { sink.writeAll(it) }
                return
            }
        }
        // Both a null uri and a resolver that returns no stream end here with a localized
        // IOException.
        throw IOException(context.resolveString(R.string.error_could_not_read_file))
    }
}
