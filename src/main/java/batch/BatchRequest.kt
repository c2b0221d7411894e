package batch

/**
 * One request of a batch sent to the server together: what it asks for, and the callback told
 * whether the batch carried it out (true) or failed (false).
 */
class BatchRequest(
    val request: String,
    val callback: (Boolean) -> Unit
) {
    override fun toString(): String = request
}
