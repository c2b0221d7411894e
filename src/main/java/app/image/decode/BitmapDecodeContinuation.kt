/*
 * Keeps the state of a suspended BitmapFactoryDecoder decode call. Its fields survive suspension,
 * and resuming re-enters decode with this object so decode continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image.decode

import coil.decode.BitmapFactoryDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

/**
 * Continuation class for BitmapFactoryDecoder.
 */
internal class BitmapDecodeContinuation(
    private val decoder: BitmapFactoryDecoder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var data: Any? = null
    var result: Any? = null
    var semaphore: Semaphore? = null
    var label: Int = 0

    /**
     * The result is stored first so decode can read it on re-entry. The return value is decode's
     * result, or the suspension marker if it suspends again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended decode
        label = label or Int.MIN_VALUE
        return (decoder::decode).startCoroutineUninterceptedOrReturn(this)
    }
}
