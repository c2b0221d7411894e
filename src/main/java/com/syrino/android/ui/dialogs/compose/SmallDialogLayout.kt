/*
 * Composes a small dialog whose closing runs through the dialog's popupLayoutState. A tap on the
 * scrim launches state.dismiss; the card's AnimatedVisibility follows state.visibility; when
 * isDismissed becomes true, the effect dismisses the dialog fragment. The body is composed in the
 * card's column through a remembered SmallDialogScopeImpl.
 */
package com.syrino.android.ui.dialogs.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrino.android.app.theme.MNTheme
import kotlinx.coroutines.launch

/**
 * Lays out a small dialog: its body in a card centered over a dimmed screen. A tap on the dimmed
 * part closes the dialog; once the card has gone out, the dialog fragment is dismissed.
 */
@Composable
fun SmallDialog(dialog: BaseSmallDialog<*>)
{
    val state = dialog.popupLayoutState
    // Coroutines launched here are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on isDismissed, so the effect restarts each time the flag changes; only a true value
    // dismisses the fragment.
    LaunchedEffect(state.isDismissed) {
        if (state.isDismissed) dialog.dismiss()
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // The indication is null, so the scrim shows no ripple; the dismissal is launched
                // in the remembered scope.
                coroutineScope.launch { state.dismiss() }
            },
    ) {
        // The same visible state drives both enter and exit; the card fades while scaling from and
        // to 90% of its size.
        AnimatedVisibility(
            visibleState = state.visibility,
            enter = fadeIn() + scaleIn(initialScale = 0.9f),
            exit = fadeOut() + scaleOut(targetScale = 0.9f),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .background(MNTheme.colors.surface, RoundedCornerShape(16.dp))
                    // Taps on the card itself do not close the dialog.
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                    .padding(24.dp),
            ) {
                // Remembered per dialog and state, so recomposition reuses one scope; this passes
                // the card's ColumnScope, which the scope then acts as.
                val scope = remember(dialog, state) { SmallDialogScopeImpl(dialog, state, this) }
                // Body is declared on the dialog with a SmallDialogScope receiver, so with(dialog)
                // brings it into reach for the scope.
                with(dialog) { scope.Body() }
            }
        }
    }
}
