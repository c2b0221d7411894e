package com.syrino.android.app.network.body

import com.syrino.android.app.callbacks.MNBiConsumer

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * A request body that reports to [onProgress] how many of its bytes (of the total) have been
 * written while it uploads.
 */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: MNBiConsumer<Long, Long>
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink).buffer()
        delegate.writeTo(countingSink)
        countingSink.flush()
    }

    /**
     * Counts the bytes written through it; while [activate] is true each write is reported.
     */
    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        var activate: Boolean = true
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            if (activate) onProgress.accept(bytesWritten, contentLength())
        }
    }
}
