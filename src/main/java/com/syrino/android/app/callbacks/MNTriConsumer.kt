package com.syrino.android.app.callbacks

/** A callback taking three values. */
fun interface MNTriConsumer<in T1, in T2, in T3>
{
    fun accept(t1: T1, t2: T2, t3: T3)

    operator fun invoke(t1: T1, t2: T2, t3: T3) = accept(t1, t2, t3)
}
