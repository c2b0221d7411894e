package com.syrino.android.app.callbacks

/** A callback taking one value of type [T] and answering with an [R]. */
fun interface MNResponder<R, T>
{
    fun accept(t: T): R

    operator fun invoke(t: T): R = accept(t)
}
