/*
 * Builds callback wrappers for zero to four arguments, each holding this debouncer together with
 * the given lambda. Lockable variants hand the callback an extra MNAction argument; debounced
 * variants do not. Every wrapper made by one instance receives that same object, so they all see
 * the same pending flag. unlockAfterDelay() schedules the reset of that flag.
 */
package com.syrino.android.app.callbacks

import app.consumers.ActionRouter
import app.consumers.SwitchingBiConsumer
import app.consumers.SwitchingConsumer
import app.debounce.DebounceResetAction
import app.consumers.defaults.QuadConsumerWrapper
import app.consumers.defaults.TableOfContentsScrollListener
import app.ui.callbacks.SwitchLambda
import com.syrino.android.app.managers.AppUtil

/**
 * unlockDelay is passed unchanged to AppUtil.runAfterDelay and defaults to 1000.
 */
class MNDebouncer(@JvmField val unlockDelay: Long = 1000)
{
    @JvmField
    var pending = false

    // Schedules the reset of [pending] after [unlockDelay] when it is set.
    fun unlockAfterDelay()
    {
        // When pending is false nothing is scheduled, so calling this with nothing pending does
        // nothing.
        if (pending)
            AppUtil.runAfterDelay(unlockDelay, DebounceResetAction(this, 2))
    }

    /**
     * The lockable and debounced factories share the same wrapper classes and differ only in the
     * lambda shape and the trailing integer. For example, ActionRouter gets 8 here and 9 in
     * debouncedAction.
     */
    fun lockableAction(callback: (MNAction) -> Unit): MNAction =
        ActionRouter(this, callback, 8)

    fun <T> lockableConsumer(callback: (T, MNAction) -> Unit): MNConsumer<T> =
        SwitchingConsumer(this, callback, 15)

    fun <T1, T2> lockableBiConsumer(callback: (T1, T2, MNAction) -> Unit): MNBiConsumer<T1, T2> =
        SwitchingBiConsumer(this, callback, 2)

    fun <T1, T2, T3> lockableTriConsumer(callback: (T1, T2, T3, MNAction) -> Unit): MNTriConsumer<T1, T2, T3> =
        TableOfContentsScrollListener(this, callback, 1)

    fun <T1, T2, T3, T4> lockableQuadConsumer(callback: (T1, T2, T3, T4, MNAction) -> Unit): MNQuadConsumer<T1, T2, T3, T4> =
        QuadConsumerWrapper(this, callback, 1)

    fun debouncedAction(callback: () -> Unit): MNAction =
        ActionRouter(this, callback, 9)

    fun <T> debouncedConsumer(callback: (T) -> Unit): MNConsumer<T> =
        SwitchingConsumer(this, callback, 16)

    /**
     * Unlike the other factories, this one returns a plain Kotlin function type, so the wrapper is
     * returned through an unchecked cast.
     */
    fun <T> debouncedLambda(callback: (T) -> Unit): (T) -> Unit =
        @Suppress("UNCHECKED_CAST") (SwitchLambda(this, callback, 4) as (T) -> Unit)

    fun <T1, T2> debouncedBiConsumer(callback: (T1, T2) -> Unit): MNBiConsumer<T1, T2> =
        SwitchingBiConsumer(this, callback, 1)

    fun <T1, T2, T3> debouncedTriConsumer(callback: (T1, T2, T3) -> Unit): MNTriConsumer<T1, T2, T3> =
        TableOfContentsScrollListener(this, callback, 0)

    fun <T1, T2, T3, T4> debouncedQuadConsumer(callback: (T1, T2, T3, T4) -> Unit): MNQuadConsumer<T1, T2, T3, T4> =
        QuadConsumerWrapper(this, callback, 0)
}
