package com.syrino.android.models.utils

/**
 * A map that keeps its entries in the order they were first added, and can be read by position as
 * well as by key.
 */
class IndexedMap<V>
{
    private val entries = LinkedHashMap<String, V>()

    val size: Int
        get() = entries.size

    operator fun contains(key: String): Boolean = entries.containsKey(key)

    operator fun get(key: String): V? = entries[key]

    /** The value at [index], or null outside the map. */
    operator fun get(index: Int): V? = entries.values.elementAtOrNull(index)

    /** Replacing the value of a key keeps the key's position. */
    operator fun set(key: String, value: V)
    {
        entries[key] = value
    }

    /** The position of [key], or -1 when it is not in the map. */
    fun indexAtKey(key: String): Int = entries.keys.indexOf(key)
}
