/*
 * Every pair of declaration descriptors yields false; neither argument is read.
 */
package app.reflect.compare

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object DescriptorRejectComparator : Function2<DeclarationDescriptor, DeclarationDescriptor, Boolean> {
    override fun invoke(p1: DeclarationDescriptor, p2: DeclarationDescriptor) = false
}
