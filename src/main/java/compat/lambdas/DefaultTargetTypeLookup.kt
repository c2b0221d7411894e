/*
 * Resolves, for the given module, the type of the allowed-targets parameter on the built-in Target
 * annotation class. The parameter name comes from a hidden JavaAnnotationMapper getter reached
 * through callHidden, and a missing parameter yields an UNMAPPED_ANNOTATION_TARGET_TYPE error
 * type, so a KotlinType is returned in every case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compat.lambdas

import compat.callHidden
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object DefaultTargetTypeLookup : Function1<ModuleDescriptor, KotlinType> {
  override fun invoke(it: ModuleDescriptor): KotlinType {
    // The Target class is taken from the module's built-ins, and a null parameter lookup falls
    // through the safe call to the error-type branch.
    return DescriptorResolverUtils.getAnnotationParameterByName(
        JavaAnnotationMapper.INSTANCE.callHidden<Name>(JavaAnnotationMapper::class.java, "getTARGET_ANNOTATION_ALLOWED_TARGETS\$descriptors_jvm"),
        it.builtIns.getBuiltInClassByFqName(StandardNames.FqNames.target)
    )?.type
        ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
  }
}
