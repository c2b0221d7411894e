/*
 * Returns whatever the container's propertyConstants lookup gives for a member signature, exposed
 * as a two-argument function for callers that expect one.
 */
package app.metadata

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

object PropertyConstantLoader : Lambda<Any?>(2), Function2<AnnotationsContainerWithConstants<*, *>, MemberSignature, Any?> {

    override fun invoke(constants: AnnotationsContainerWithConstants<*, *>, signature: MemberSignature): Any? =
        constants.propertyConstants[signature]
}
