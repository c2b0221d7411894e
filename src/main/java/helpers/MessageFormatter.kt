package helpers

/**
 * Builds log and error messages from their parts.
 */
object MessageFormatter {
    /**
     * The parts one after the other, a null part written as "null".
     */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("") { it.toString() }
}
