package com.syrino.android.app.callbacks

/**
 * An action without arguments. Implementations write [runThrows]; callers use [run] or invoke it,
 * which rethrows a checked exception unchecked. It is Serializable, so screens can keep it in their
 * arguments.
 */
fun interface MNAction : Runnable, java.io.Serializable
{
    @Throws(Exception::class)
    fun runThrows()

    override fun run()
    {
        try
        {
            runThrows()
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

    operator fun invoke() = run()
}
