/*
 * Packs six one-argument behaviours into one Function1: invoke picks a branch by kind, and each
 * branch casts both its argument and the captured target to the types it needs. Kinds 0 to 2 and
 * the fallback work on compiler descriptors, while 3 and 4 are UI callbacks returning Unit.
 * Pairing a kind with the wrong target or argument type is only caught when invoked, as a
 * ClassCastException.
 */
package compat.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

import com.syrino.android.features.media.data.LinkInfo

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

/** Function whose behaviour is selected by [kind]; [target] is the captured value it works with. */
class SwitchFunction(
  val target: Any?,
  val kind: Int
) : Function1<Any?, Any?> {
  /**
   * Any kind other than 0 to 4, including negative values, falls to the built-in class lookup.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> onCannotInferVisibility(p1)
      1 -> isDeclaredInTarget(p1)
      2 -> isVisibleAndNotPrivate(p1)
      3 -> updateCenter(p1)
      4 -> forwardLinkUrl(p1)
      else -> getBuiltInClassByName(p1)
    }
  }

  /**
   * Fails with an AssertionError instead of returning null: a missing name reports its full path
   * under the built-ins package, and a classifier that is not a class reports what was found.
   */
  private fun getBuiltInClassByName(p1: Any?): Any {
    val name = p1 as Name
    val contributedClassifier: ClassifierDescriptor? = (target as KotlinBuiltIns).builtInsPackageScope
      .getContributedClassifier(name, NoLookupLocation.FROM_BUILTINS)
    if (contributedClassifier == null) {
      throw AssertionError("Built-in class " + StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(name) + " is not found")
    } else if (contributedClassifier !is ClassDescriptor) {
      throw AssertionError("Must be a class descriptor " + name + ", but was " + contributedClassifier)
    } else {
      return contributedClassifier
    }
  }

  // Stores the center of the laid-out element, in window coordinates, into the captured state.
  @Suppress("UNCHECKED_CAST")
  private fun updateCenter(p1: Any?): Any {
    val coordinates = p1 as LayoutCoordinates
    val center = coordinates.boundsInWindow().center
    (target as MutableState<Offset>).value = center
    return Unit
  }

  // Passes the link's URL to the captured callback, if there is one.
  @Suppress("UNCHECKED_CAST")
  private fun forwardLinkUrl(p1: Any?): Any {
    val info = p1 as LinkInfo
    (target as ((Any?) -> Any?)?)?.invoke(info.url)
    return Unit
  }

  private fun onCannotInferVisibility(descriptor: Any?): Any {
    val callable = descriptor as CallableMemberDescriptor
    (target as ErrorReportingStrategy).errorReporter.reportCannotInferVisibility(callable)
    return Unit
  }

  /**
   * Compares by identity, so an equal but distinct descriptor instance gives false.
   */
  private fun isDeclaredInTarget(p1: Any?): Boolean {
    return (p1 as CallableMemberDescriptor).containingDeclaration === target
  }

  /**
   * True only for non-private members that are also visible from the target class when the
   * receiver is ignored; a private member is rejected before visibility is checked.
   */
  private fun isVisibleAndNotPrivate(p1: Any?): Boolean {
    val descriptor = p1 as CallableMemberDescriptor
    return !DescriptorVisibilities.isPrivate(descriptor.visibility) &&
      DescriptorVisibilities.isVisibleIgnoringReceiver(descriptor, target as ClassDescriptor, false)
  }
}
