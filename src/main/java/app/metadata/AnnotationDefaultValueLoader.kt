/*
 * Returns whatever the container's annotationParametersDefaultValues lookup gives for a member
 * signature, so callers can pass this loader as a two-argument function.
 */
package app.metadata

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

/**
 * The arity of 2 passed to Lambda matches the two parameters of invoke.
 */
object AnnotationDefaultValueLoader : Lambda<Any?>(2),
    Function2<AnnotationsContainerWithConstants<*, *>, MemberSignature, Any?> {

    override fun invoke(constants: AnnotationsContainerWithConstants<*, *>, signature: MemberSignature): Any? = constants.annotationParametersDefaultValues[signature]
}
