package com.syrino.android.app.callbacks

/** A callback without arguments that answers with a [T]. */
fun interface MNResult<T>
{
    fun run(): T

    operator fun invoke(): T = run()
}
