package com.syrino.android.app.callbacks

/** A callback taking three values. */
fun interface MNTriConsumer<T1, T2, T3>
{
    fun accept(t1: T1, t2: T2, t3: T3)

    operator fun invoke(t1: T1, t2: T2, t3: T3) = accept(t1, t2, t3)
}
