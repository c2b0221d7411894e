/*
 * Keeps the state of a suspended call on ImageDecoderDecoder and holds a decoder reference and a
 * drawable across suspension. Resuming re-enters that same call with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image.decode

import android.graphics.drawable.Drawable
import coil.decode.ImageDecoderDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for ImageDecoderDecoder.
 */
internal class ImageDecoderDrawContinuation(
    private val decoder: ImageDecoderDecoder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var cachedDecoder: ImageDecoderDecoder? = null
    var drawable: Drawable? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended call
        label = label or Int.MIN_VALUE
        // The call is re-entered with null as its first argument and this object as its
        // continuation. It returns the call's value, or the suspension marker if it suspends
        // again.
        return (decoder::b).startCoroutineUninterceptedOrReturn(null, this)
    }
}
