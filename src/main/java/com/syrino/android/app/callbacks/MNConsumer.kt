package com.syrino.android.app.callbacks

/**
 * A callback taking one value. Implementations write [acceptThrows]; callers use [accept] or invoke
 * it, which rethrows a checked exception unchecked. It is Serializable, so screens can keep it in
 * their arguments.
 */
fun interface MNConsumer<in T> : java.io.Serializable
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
