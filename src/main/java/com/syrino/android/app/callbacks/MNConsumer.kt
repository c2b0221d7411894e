package com.syrino.android.app.callbacks

/**
 * A callback taking one value. Implementations write [acceptThrows]; callers use [accept] or invoke
 * it, which rethrows a checked exception unchecked.
 */
fun interface MNConsumer<in T>
{
    @Throws(Exception::class)
    fun acceptThrows(t: T)

    fun accept(t: T)
    {
        try
        {
            acceptThrows(t)
        }
        catch (e: RuntimeException)
        {
            throw e
        }
        catch (e: Exception)
        {
            throw RuntimeException(e)
        }
    }

    operator fun invoke(t: T) = accept(t)
}
