/*
 * Packs several no-argument actions into one class, with two untyped slots whose meaning depends
 * on case. The actions are a navigation choice, clearing a button's loading flag, a countdown that
 * fires a completion callback, starting a coroutine, and forwarding a view to a click lambda.
 */
package app.promo.card

import android.view.View
import androidx.compose.runtime.MutableState
import app.adapters.CompletionCallback
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.features.content.shared.navigateToSpace
import com.syrino.android.features.content.shared.setButtonLoading
import com.syrino.android.features.content.shared.updateButtonState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PromoCardAction(private val p1: Any?, private val p2: Any?, private val case: Int) :
    () -> Unit {
    /**
     * Swaps its arguments, storing thisRef in p1 and state in p2.
     */
    constructor(state: MutableState<*>, thisRef: Any?, case : Int): this(thisRef, state, case)
    override fun invoke() {
        when(case) {
        0 -> {
            val scope = (p1 as MNSpaceScope)
            val state = (p2 as MutableState<Boolean>)
            // Flex members, or anyone when the space is explorable, go straight to the space with
            // a fresh ProfileItemModel. Everyone else only gets the button state refreshed.
            if (scope.user.isFlexSpaceMember(scope.space.id)
                || scope.space.isExplorable
            ) {
                navigateToSpace(scope, state, ProfileItemModel())
            } else {
                updateButtonState(scope, state)
            }
        }

        1 -> {
            val model = (p1 as ProfileItemModel)
            val state = (p2 as MutableState<Boolean>)
            setButtonLoading(state, model.asset, false)
        }

        2 -> {
            val totalCount = (p1 as AtomicInteger)
            val callback = (p2 as CompletionCallback)
            // Acts as a shared countdown. With the counter started at 3, the third call reaches 0
            // and runs the callback, and any later call goes negative and runs it again.
            val remaining = totalCount.decrementAndGet()
            if (remaining <= 0) {
                Timber.d("All async operations completed.")
                MNCallback.safeInvoke(callback)
            }
        }

        3 -> {
            val state1 = (p1 as MutableState<Boolean>)
            val state2 = (p2 as MutableState<Boolean>)
            // State2 turns true before the launch, and GlobalScope leaves the coroutine unbound to
            // any caller's lifecycle.
            state2.value = true
            GlobalScope.launch(
                block = PromoCardLaunchCoroutine(state1, state2)
            )
        }

        else -> {
            val clickAction = (p1 as (View) -> Unit)
            val theView = (p2 as View)
            clickAction.invoke(theView)
        }
        }
    }
}
