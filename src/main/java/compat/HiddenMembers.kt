package compat

/*
 * The decompiled holders carry the bodies of libraries' own lambdas, which read, write and call members that
 * their library keeps private to the class. The compiler cannot reach those from outside the class, so the
 * holders reach them by name, as the library's lambda did.
 */

/** The field [name] that [owner] keeps private, read on this object. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.hiddenField(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** Sets the field [name] that [owner] keeps private to [value] on this object. */
fun Any.setHiddenField(owner: Class<*>, name: String, value: Any?) =
    owner.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

/** Calls the method [name] that [owner] keeps private, with [args], on this object (its only method of that name and count). */
@Suppress("UNCHECKED_CAST")
fun <T> Any.callHidden(owner: Class<*>, name: String, vararg args: Any?): T
{
    val method = owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    return try
    {
        method.invoke(this, *args) as T
    }
    catch (e: java.lang.reflect.InvocationTargetException)
    {
        throw e.targetException
    }
}
