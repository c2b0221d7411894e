/*
 * Keeps the state of a suspended ImageDecoderDecoder decode call. Its fields, including a shared
 * boolean flag, survive suspension, and resuming re-enters decode with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image.decode

import coil.decode.ImageDecoderDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation class for ImageDecoderDecoder.
 */
internal class ImageDecoderDecodeContinuation(
    private val decoder: ImageDecoderDecoder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var data: Any? = null
    var result: Any? = null
    var executed: Ref.BooleanRef? = null
    var label: Int = 0

    /**
     * OR-ing Int.MIN_VALUE sets only the sign bit, so the lower bits of label are kept for decode
     * to read. The return value is decode's result or the suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended decode
        label = label or Int.MIN_VALUE
        return (decoder::decode).startCoroutineUninterceptedOrReturn(this)
    }
}
