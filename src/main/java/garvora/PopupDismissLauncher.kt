/*
 * On invoke, launches a coroutine in the supplied scope that dismisses the popup, passing the
 * callback held by layoutState at the time the coroutine runs. Both mode values lead to the same
 * dismissal, and invoke returns before the dismissal finishes.
 */
package garvora

import androidx.compose.runtime.State

import com.syrino.android.ui.compose.components.popups.PopupLayoutState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PopupDismissLauncher(
        val scope: CoroutineScope,
        val popupState: PopupLayoutState,
        val layoutState: State<() -> Unit>,
        val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                scope.launch {
                    popupState.dismiss(layoutState.value)
                }
            }
            else -> {
                scope.launch {
                    popupState.dismiss(layoutState.value)
                }
            }
        }
    }
}
