/*
 * Lets a one-argument Kotlin function act as a LiveData Observer, and every kind forwards the new
 * value to the delegate unchanged.
 */
package app.adapters

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val kind: Int, private val delegate: Any): Observer<Any?>, FunctionAdapter
{
    override fun onChanged(t: Any?)
    {
        when(kind)
        {
            0, 1, 2, 3 -> (delegate as Function1<Any?, Any?>)(t)
            4 -> (delegate as Function1<Any?, Any?>)(t)
            5 -> (delegate as Function1<Any?, Any?>)(t)
            else -> (delegate as Function1<Any?, Any?>)(t)
        }
    }

    override fun getFunctionDelegate(): Function<*> = delegate as Function<*>

    // Equality and hash follow the delegate, so two adapters over the same function match, for
    // example when an observer is removed by passing an equal instance.
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && (delegate == other.getFunctionDelegate())

    override fun hashCode() = delegate.hashCode()
}
