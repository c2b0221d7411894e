package utils

/**
 * Helpers over mutable collections.
 */
object CollectionUtils {
    /**
     * Removes every element of [collection] that [predicate] accepts; true if any was removed.
     */
    @JvmStatic
    fun <T> removeAll(collection: MutableCollection<T>, predicate: (T) -> Boolean): Boolean {
        var removed = false
        val iterator = collection.iterator()
        while (iterator.hasNext()) {
            if (predicate(iterator.next())) {
                iterator.remove()
                removed = true
            }
        }
        return removed
    }
}
