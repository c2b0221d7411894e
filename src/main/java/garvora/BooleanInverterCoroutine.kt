/*
 * Suspendable function object that returns the negation of its Boolean argument.
 */
package garvora

class BooleanInverterCoroutine : suspend (Boolean) -> Boolean {
    override suspend fun invoke(flag: Boolean) = flag.not()
}
