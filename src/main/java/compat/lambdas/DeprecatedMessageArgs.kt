/*
 * Supplies the argument map for a Deprecated annotation: one entry holding the fixed text
 * "Deprecated in Java", keyed by the message parameter name fetched through callHidden from a
 * hidden JavaAnnotationMapper getter; each invoke builds a new map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compat.lambdas

import compat.callHidden
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

object DeprecatedMessageArgs : Function0<Map<Name, StringValue>> {
  override fun invoke(): Map<Name, StringValue> {
    return mapOf(JavaAnnotationMapper.INSTANCE.callHidden<Name>(JavaAnnotationMapper::class.java, "getDEPRECATED_ANNOTATION_MESSAGE\$descriptors_jvm") to StringValue("Deprecated in Java"))
  }
}
