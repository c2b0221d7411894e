package math

/**
 * Float helpers of the drag gestures.
 */
object FloatMath
{
    /**
     * The value between [from] and [to] that [value] gives on a scale from 0 to [range]: [from] at 0, [to] at
     * [range]. The background of a dragged dialog fades with it, from 1 at rest to 0 when dragged away.
     */
    @JvmStatic
    fun interpolate(range: Float, value: Float, from: Float, to: Float): Float = from + (to - from) * (value / range)
}
