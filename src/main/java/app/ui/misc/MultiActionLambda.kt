/*
 * Runs one of thirty small actions on target, chosen by the integer kind, and returns that
 * action's result as Any?. Kinds 0 to 28 have their own branches, and any other value, negative
 * ones included, falls through to computing constructor type parameters on a
 * DeserializedClassDescriptor. Each branch casts target to the one type it needs, so a target that
 * does not match the chosen kind fails with ClassCastException when invoke runs. Some branches
 * only read or build values, while others cancel a socket or invalidate a text node.
 */
package app.ui.misc

import node.ComposeNodeHost
import rendering.RendererOptionsSetter
import layout.SizeStatePair
import kotlin.reflect.scopes.SupertypeRefiner

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.DrawerState
import androidx.compose.material.SwipeableState
import androidx.compose.material.b
import androidx.compose.material.c
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.requireView
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.datastore.core.DataStore
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.StickyVariantProvider

import com.google.firebase.sessions.settings.SettingsCache
import com.otaliastudios.opengl.geometry.SegmentF
import com.squareup.kotlinpoet.CodeWriter
import com.squareup.kotlinpoet.TypeName

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.descriptors.computeConstructorTypeParameters
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.replace

import okhttp3.internal.ws.RealWebSocket

import okio.internal.ResourceFileSystem

/** Runs one of several small actions on [target], chosen by [kind]. */
class MultiActionLambda(val target: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

   override fun invoke(): Any? = when(kind) {
      0 -> (target as RealWebSocket).cancel()

      1 -> ComposeInputMethodManager((target as ComposeNodeHost).requireView())

      // "input_method" is the name Android's Context uses for the input method service, and the
      // result is cast to InputMethodManager.
      2 -> (target as InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager

      // Passing false as BaseInputConnection's fullEditor flag creates a connection without full
      // editor behaviour.
      3 -> BaseInputConnection((target as TextInputServiceAndroid).view, false)

      4 -> (target as EmojiPickerView).emojiPickerItems

      5 -> {
         val stickyVariantProvider = target as StickyVariantProvider

         // The stored preference is a '|'-separated list of key=value entries, and a missing
         // preference gives an empty mutable map; for example "x=1|y" gives {x=1, ""=""}.
         stickyVariantProvider.a.getString(
            "pref_key_sticky_variant",
            null
         )?.split("|")
            ?.associate {
               // The limit of 2 keeps any later '=' in the value, so "k=a=b" gives k to "a=b". An
               // entry without '=' becomes the empty key, and associate lets a later duplicate key
               // overwrite an earlier one.
               val pair = it.split("=", limit = 2)

               if (pair.size == 2) pair[0] to pair[1] else "" to ""
            }?.toMutableMap() ?: mutableMapOf()
      }

      6 -> SettingsCache(target as DataStore<*>)

      7 -> (target as SegmentF).let {
         // Computes sqrt(dx*dx + dy*dy) from the ix/jx and iy/jy differences; for example,
         // differences of 3 and 4 give 5.
         val xDiff = it.ix - it.jx
         val yDiff = it.iy - it.jy

         sqrt(xDiff*xDiff + yDiff*yDiff)
      }

      8 -> (target as ResourceFileSystem).let { it.toClasspathRoots(it.a) }

      // Returns a label that quotes the current visualText rather than creating an input
      // connection.
      9 -> "createInputConnection(value=\"${(target as TransformedTextFieldState).visualText}\")"

      10 -> (target as CursorAnchorInfoController).a()

      // Does the same service lookup as kind 2, but for the foundation text input
      // InputMethodManagerImpl.
      11 -> (target as androidx.compose.foundation.text.input.internal.InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager

      12 -> BaseInputConnection((target as LegacyTextInputMethodRequest).view, false)

      13 -> (target as DescriptorRendererImpl).withOptions(RendererOptionsSetter) as DescriptorRendererImpl

      14 -> (target as TextAnnotatedStringNode).run {
         // Both text node kinds clear the substitution before invalidating for translation, and
         // then return true.
         clearSubstitution()
         invalidateForTranslate()

         true
      }

      15 -> (target as TextStringSimpleNode).run {
         clearSubstitution()
         invalidateForTranslate()

         true
      }

      16 -> (target as ShaderBrushSpan).let {
         // A shader is built only for a specified size with positive width and height;
         // Size.Unspecified or an empty size yields null.
         if (it.size != Size.Unspecified && !it.size.isEmpty())
            it.shaderBrush.createShader(it.size)
         else null
      }

      17 -> (target as TypeProjection).type

      // Builds a supertype list whose first element is always Comparable with an in-projected
      // argument of d.
      18 -> (target as IntegerLiteralTypeConstructor).let { constructor ->
         mutableListOf(
            constructor.builtIns.comparable.defaultType.replace(listOf(
               TypeProjectionImpl(Variance.IN_VARIANCE, constructor.d)
            ))
         ).apply {
            // Number is added as a second supertype only when the constructor does not hold
            // unsigned types alone.
            if (!constructor.isContainsOnlyUnsignedTypes())
               add(constructor.builtIns.numberType)
         }
      }

      // Converts b to pixels through requireDensity(); kind 21 does the same with c on a
      // DrawerState.
      19 -> (target as BackdropScaffoldState).run { requireDensity().toPx(b) }

      20 -> (target as BottomSheetScaffoldState).let { it.bottomSheetState.requireOffset() }

      21 -> (target as DrawerState).run { requireDensity().toPx(c) }

      22 -> (target as SwipeableState<*>).anchors


      23 -> (target as PreviewAnimationClock).let {
         // maxOfOrNull returns null for an empty collection, so the elvis counts no clocks as 0.
         // The result is the larger of the two maxima; for example, 300 and 500 give 500.
         val maxClockDurationVal = it.d().maxOfOrNull { it.getMaxDuration() } ?: 0L

         val maxInfiniteDurationPerIteration = it.infiniteTransitionClocks.values.maxOfOrNull {
            it.getMaxDurationPerIteration()
         } ?: 0L

         maxOf(maxClockDurationVal, maxInfiniteDurationPerIteration)
      }

      24 -> (target as TypeName).let {
         val rawOut = StringBuilder()

         // A column limit of Int.MAX_VALUE keeps the writer from wrapping the rendered type onto
         // several lines.
         CodeWriter(
            out = rawOut,
            columnLimit = Int.MAX_VALUE
         ).use {
            // Annotations are written before the type, and a nullable type gets a trailing '?'.
            target.emitAnnotations(it)
            target.emit(it)

            if (target.isNullable)
               it.emit("?")
         }

         // The buffer is read only after use has closed the writer.
         rawOut.toString()
      }

      25 -> (target as GivenFunctionsMemberScope).let {
         // Fake overrides are derived from the declared functions, so those are computed first.
         // The result lists the declared functions followed by the overrides.
         val functions = target.computeDeclaredFunctions()

         functions + target.createFakeOverrides(functions)
      }

      26 -> (target as TypeSubstitutor).substitution.buildSubstitutor()

      // True only when both the rect state and the size state hold a value.
      27 -> (target as SizeStatePair).let { it.rectState.value != null && it.sizeState.value != null }

      28 -> (target as SupertypeRefiner).typeRefiner.refineSupertypes(target.classDescriptor)

      else -> (target as DeserializedClassDescriptor).computeConstructorTypeParameters()
   }
}
