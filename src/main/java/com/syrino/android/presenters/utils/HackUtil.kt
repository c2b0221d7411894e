package com.syrino.android.presenters.utils

/**
 * Helpers for places where the type system has to be told what a value is.
 */
object HackUtil
{
    /** Casts without a check; the caller vouches for the type. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> magicCast(value: Any?): T = value as T

    @JvmStatic
    fun <T> last(list: List<T>): T = list[list.size - 1]
}
