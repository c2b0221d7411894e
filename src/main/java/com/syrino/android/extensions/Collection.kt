package com.syrino.android.extensions

/** The first element, or [fallback] when there is none. */
fun <T> List<T>.firstOrElse(fallback: T): T = firstOrNull() ?: fallback

fun Collection<*>?.hasMultipleItems(): Boolean = this != null && size > 1

/** Replaces the whole content of this list with [items]. */
fun <T> MutableList<T>.setAll(items: Collection<T>)
{
    if (items === this) return
    val copy = ArrayList(items)
    clear()
    addAll(copy)
}

/** Whether the two lists differ in length or in any element at the same position. */
fun <T> contentNotEquals(first: List<T>?, second: List<T>?): Boolean = first.orEmpty() != second.orEmpty()

fun Collection<*>?.toDebugString(): String = this?.joinToString(prefix = "[", postfix = "]") ?: "null"

/** Moves the entry of [key] to the front of the iteration order; nothing happens without one. */
fun <K, V> LinkedHashMap<K, V>.moveToBeginning(key: K)
{
    if (!containsKey(key)) return
    val entries = LinkedHashMap(this)
    val value = entries.remove(key)
    clear()
    @Suppress("UNCHECKED_CAST")
    put(key, value as V)
    putAll(entries)
}

/** Moves the entry of [key] to the end of the iteration order; nothing happens without one. */
fun <K, V> LinkedHashMap<K, V>.moveToEnd(key: K)
{
    if (!containsKey(key)) return
    @Suppress("UNCHECKED_CAST")
    val value = remove(key) as V
    put(key, value)
}
