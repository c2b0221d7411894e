package com.syrino.android.ui.compose.components.popups

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * Whether a popup is shown, and its way in and out. A popup comes in when it is first composed,
 * animated when [animateIn] is true; [dismiss] takes it out and reports once it is gone.
 */
@Stable
class PopupLayoutState(val animateIn: Boolean)
{
    /**
     * Drives the popup's enter and exit animations.
     */
    val visibility: MutableTransitionState<Boolean> = MutableTransitionState(!animateIn).apply { targetState = true }

    /**
     * True once the popup has gone out for good.
     */
    var isDismissed: Boolean by mutableStateOf(false)
        private set

    val isShowing: Boolean
        get() = visibility.targetState && !isDismissed

    /**
     * Takes the popup out and suspends until its exit animation is over; does nothing if it is
     * already going out.
     */
    suspend fun dismiss()
    {
        if (!visibility.targetState) return
        visibility.targetState = false
        snapshotFlow { visibility.isIdle && !visibility.currentState }.first { it }
        isDismissed = true
    }

    /**
     * Takes the popup out, then runs [onDismissed].
     */
    suspend fun dismiss(onDismissed: () -> Unit)
    {
        dismiss()
        onDismissed()
    }
}
