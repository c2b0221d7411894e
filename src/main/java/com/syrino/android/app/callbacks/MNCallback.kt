/*
 * Gives every callback type in this package one overloaded entry point, so a caller holding a
 * nullable callback need not test it first. The overloads share no state, and each runs the
 * callback at once, on the caller's thread.
 */
package com.syrino.android.app.callbacks

/**
 * Null-safe invocation of the callback types: a null callback is skipped, and one that answers
 * gives [defaultValue] in its place.
 */
object MNCallback
{
    @JvmStatic
    fun safeInvoke(action: MNAction?)
    {
        // This goes through run rather than runThrows, so a checked exception from the action
        // reaches the caller wrapped in a RuntimeException.
        action?.run()
    }

    @JvmStatic
    fun <T> safeInvoke(consumer: MNConsumer<T>?, t: T)
    {
        // Going through accept wraps a checked exception from acceptThrows in a RuntimeException.
        consumer?.accept(t)
    }

    @JvmStatic
    fun <T1, T2> safeInvoke(consumer: MNBiConsumer<T1, T2>?, t1: T1, t2: T2)
    {
        consumer?.accept(t1, t2)
    }

    @JvmStatic
    fun <T1, T2, T3> safeInvoke(consumer: MNTriConsumer<T1, T2, T3>?, t1: T1, t2: T2, t3: T3)
    {
        consumer?.accept(t1, t2, t3)
    }

    @JvmStatic
    fun <T1, T2, T3, T4> safeInvoke(consumer: MNQuadConsumer<T1, T2, T3, T4>?, t1: T1, t2: T2, t3: T3, t4: T4)
    {
        consumer?.accept(t1, t2, t3, t4)
    }

    @JvmStatic
    fun <T> safeInvoke(result: MNResult<T>?, defaultValue: T): T =
        if (result != null) result.run() else defaultValue

    @JvmStatic
    fun <R, T> safeInvoke(responder: MNResponder<R, T>?, t: T, defaultValue: R): R =
        if (responder != null) responder.accept(t) else defaultValue
}
