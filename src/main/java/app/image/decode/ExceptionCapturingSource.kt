package app.image.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Source for the bitmap decode: BitmapFactory swallows the errors of the stream it reads, so a
 * failed read is kept in [exception] (and still thrown) for the decoder to
 * rethrow after each pass.
 */
class ExceptionCapturingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
