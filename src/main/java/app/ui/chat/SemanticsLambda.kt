/*
 * Acts as many different one-argument callbacks in one class, with `caseIndex` choosing the
 * behaviour. The behaviours are no-ops, forcing a graphics layer to offscreen compositing,
 * negating or passing through an integer offset, setting semantics test tags, and choosing a
 * vertical slide transition. Case 22 builds new instances of this same class with indices 23–25
 * and uses them as its offset functions. The argument must be of the type the chosen branch casts
 * to, or the cast throws `ClassCastException`.
 */
package app.ui.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * `caseIndex` is fixed at construction, so each instance always runs the same branch; any index
 * not listed, including 29 and negative values, falls to the final branch.
 */
class SemanticsLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    // Branches that only return Unit are no-op callbacks.
    override fun invoke(obj: Any?): Any? =
        when (caseIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            // Offscreen compositing renders the layer into its own buffer before drawing it to the
            // screen, so blend effects inside the layer stay within it.
            5 -> {
                (obj as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            // Negates the given integer, for example 40 gives -40.
            6 -> -(obj as Int)
            7 -> -(obj as Int)
            8 -> {
                (obj as SemanticsPropertyReceiver).testTag = "TriAvatar"
                Unit
            }
            9 -> {
                (obj as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            10 -> Unit
            11 -> Unit
            12 -> {
                (obj as SemanticsPropertyReceiver).testTag = "FlexSpace Navigation Drawer"
                Unit
            }
            13 -> {
                (obj as SemanticsPropertyReceiver).testTag = "See Network Details Item"
                Unit
            }
            14 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Personal Settings Item"
                Unit
            }
            15 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Admin Item"
                Unit
            }
            16 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Go Live in the Network Item"
                Unit
            }
            17 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Overlay Top Indicator"
                Unit
            }
            18 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Overlay Bottom Indicator"
                Unit
            }
            19 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Chat Conversation Starter Button"
                Unit
            }
            20 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Chat Replies Button"
                Unit
            }
            21 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Chat Message"
                Unit
            }
            22 -> {
                val scope = obj as AnimatedContentTransitionScope<*>
                // Compares the two states as strings in lexical order; for example target "B" over
                // initial "A" takes the first branch, where new content enters from above (offset
                // -height) and old content leaves downward (+height). Equal strings, or a smaller
                // target, take the other branch, where content enters from below and leaves
                // upward.
                if ((scope.targetState as String).compareTo(scope.initialState as String) > 0) {
                    slideInVertically(
                        initialOffsetY = (SemanticsLambda(23) as (Int) -> Int)
                    ) togetherWith slideOutVertically(
                        targetOffsetY = (SemanticsLambda(24) as (Int) -> Int)
                    )
                } else {
                    slideInVertically(
                        initialOffsetY = (SemanticsLambda(24) as (Int) -> Int)
                    ) togetherWith slideOutVertically(
                        targetOffsetY = (SemanticsLambda(25) as (Int) -> Int)
                    )
                }
            }
            23 -> -(obj as Int)
            // Returns the height unchanged, giving a full-height downward offset.
            24 -> obj as Int
            25 -> -(obj as Int)
            26 -> Unit
            27 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Conversation List Item"
                Unit
            }
            28 -> {
                (obj as SemanticsPropertyReceiver).testTag = "Conversation List Item Subtitle"
                Unit
            }
            else -> {
                (obj as SemanticsPropertyReceiver).testTag = "Conversation List Item Title"
                // Sets the title tag for index 29 and for every index without its own branch.
                Unit
            }
        }
}
