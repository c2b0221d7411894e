/*
 * Supplies an empty list each time a zero-argument collection factory is called.
 */
package app.metadata

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object EmptyListProvider : Lambda<Collection<*>>(0), Function0<Collection<*>> {

    override fun invoke(): Collection<*> = emptyList<Nothing>()
}
