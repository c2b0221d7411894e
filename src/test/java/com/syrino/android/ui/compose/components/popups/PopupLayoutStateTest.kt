/*
 * Composes a popup whose AnimatedVisibility follows a PopupLayoutState created visible. It checks
 * that the state reports showing once the enter animation ends. After a dismiss, it checks that
 * the state reports dismissed and runs its callback only after the exit animation has played on
 * the main looper.
 */
package com.syrino.android.ui.compose.components.popups

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.Text
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupLayoutStateTest
{
    @Test
    fun aPopupComesInWhenComposedAndIsGoneAfterDismissing()
    {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Passing true makes the popup's target visible. currentState turns true only after the
        // enter animation.
        val state = PopupLayoutState(true)
        activity.setContent {
            AnimatedVisibility(visibleState = state.visibility) { Text("popup") }
        }
        // Advances the main looper's clock two seconds, enough for the animation here to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(state.visibility.currentState)
        assertTrue(state.isShowing)

        var dismissedCallback = false
        // dismiss runs in a coroutine on the activity's lifecycleScope. The check right after
        // shows the call has not finished yet.
        activity.lifecycleScope.launch { state.dismiss { dismissedCallback = true } }
        // Dismissing waits for the exit animation.
        assertFalse(state.isDismissed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(state.isDismissed)
        assertTrue(dismissedCallback)
        // The visibility's currentState is false once the exit animation has completed.
        assertFalse(state.visibility.currentState)
    }
}
