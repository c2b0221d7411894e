package interactions

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that marks the field behind [interactionSource] as focused, so it draws as the
 * field being typed into once the keyboard is up. [continuation] is unused.
 */
class InteractionSourceJob(
    val interactionSource: MutableInteractionSource?,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource?.emit(FocusInteraction.Focus())
    }
}
