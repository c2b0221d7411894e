/*
 * Escapes a class name by calling escapeClassName on the shared SignatureBuildingComponents
 * instance through callHidden, exposed as a one-argument function.
 */
package app.metadata

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import compat.callHidden
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents

object ClassNameEscaper : Lambda<String>(1), Function1<String, String> {

    override fun invoke(className: String): String =
        SignatureBuildingComponents.INSTANCE.callHidden(SignatureBuildingComponents::class.java, "escapeClassName", className)
}
