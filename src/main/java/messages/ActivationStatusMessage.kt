package messages

/**
 * Log lines about a post's state: the [prefix] followed by the post's id.
 */
object ActivationStatusMessage
{
    @JvmStatic
    fun buildMessage(id: Any?, prefix: String): String = prefix + id
}
