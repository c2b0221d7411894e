package suppliers

/**
 * Supplies a value on demand.
 */
fun interface ValueSupplier {
    fun supply(): Any
}
