package helpers

/**
 * Small list helpers shared by the data classes.
 */
object ToStringHelper
{
    /**
     * The element [positionFromEnd] places from the end of [items] (1 is the last one).
     */
    @JvmStatic
    fun <T> getFromEnd(positionFromEnd: Int, items: List<T>): T = items[items.size - positionFromEnd]
}
