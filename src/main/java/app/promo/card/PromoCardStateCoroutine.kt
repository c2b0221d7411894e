/*
 * Recomputes a call-to-action state inside a coroutine and publishes it by assigning state.value,
 * which Compose readers observe.
 */
package app.promo.card

import androidx.compose.runtime.MutableState
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.features.content.shared.buildCallToActionState
import kotlinx.coroutines.CoroutineScope

class PromoCardStateCoroutine(private val state: MutableState<CallToActionState>,
                                       private val scope: MNSpaceScope,
                                       private val coroutineScope: CoroutineScope) {
    suspend operator fun invoke() {
        // buildCallToActionState receives the current state before that state is replaced.
        state.value = buildCallToActionState(scope, state, coroutineScope)
    }
}
