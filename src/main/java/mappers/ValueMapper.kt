package mappers

/**
 * Maps one value ([data]) to another; may throw.
 */
fun interface ValueMapper {
    @Throws(Throwable::class)
    fun accept(data: Any?): Any
}
