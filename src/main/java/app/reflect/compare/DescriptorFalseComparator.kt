/*
 * A predicate over two declaration descriptors that ignores both and always returns false.
 */
package app.reflect.compare

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object DescriptorFalseComparator : Function2<DeclarationDescriptor, DeclarationDescriptor, Boolean> {
    override fun invoke(p1: DeclarationDescriptor, p2: DeclarationDescriptor): Boolean = false
}
