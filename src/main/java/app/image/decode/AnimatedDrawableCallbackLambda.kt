/*
 * Registers start and end callbacks on an animated drawable, joining the two lambdas into one
 * animation callback through coil's helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image.decode

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import coil.util.animatable2CallbackOf
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda for animated drawable callback registration.
 */
internal class AnimatedDrawableCallbackLambda(
    private val drawable: Drawable,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) {
    /**
     * A drawable that is not an AnimatedImageDrawable makes the cast throw ClassCastException, and
     * the receiver scope is unused.
     */
    suspend operator fun CoroutineScope.invoke() {
        (drawable as AnimatedImageDrawable).registerAnimationCallback(
            animatable2CallbackOf(onStart, onEnd)
        )
    }
}
