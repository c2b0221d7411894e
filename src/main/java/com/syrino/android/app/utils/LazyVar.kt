package com.syrino.android.app.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lazily initialized property delegate whose value can be overwritten once assigned.
 */
class LazyVar<T>(initializer: () -> T) : ReadWriteProperty<Any?, T>
{
    /**
     * The initializer runs only if the property is read before any assignment. After a set it is
     * never consulted.
     */
    private val lazyValue = lazy { initializer() }
    private var value: Any? = UNINITIALIZED_VALUE
    var isSet = false

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T
    {
        // Locking the delegate keeps isSet and value consistent with a concurrent setValue.
        return synchronized(this)
        {
            if (isSet) value as T
            else lazyValue.value
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
    {
        synchronized(this)
        {
            this.value = value
            isSet = true
        }
    }
}

/** Marks a [LazyVar] that holds no value yet. */
private object UNINITIALIZED_VALUE
