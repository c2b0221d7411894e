/*
 * Wraps a nullable value in a Serializable holder, with a presence check and callbacks that run
 * only in the matching case.
 */
package com.syrino.android.app.callbacks

import java.io.Serializable

data class MNOptional<T>(val value: T? = null) : Serializable
{
    val isPresent: Boolean
        get() = value != null

    fun whenPresent(block: (T) -> Unit)
    {
        value?.let { block(it) }
    }

    fun whenAbsent(block: () -> Unit)
    {
        if (value == null) block()
    }

    // Equality and hash depend only on value. Two empty holders are therefore equal and both hash
    // to 0.
    override fun hashCode(): Int =
        value?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean =
        this === other || (other is MNOptional<*> && other.value == value)

    override fun toString(): String =
        "MNOptional { $value }"
}
