/*
 * Renders RecentReactionsBar over the theme's fill background, passing ReactionBarState and two
 * remembered no-op callbacks.
 */
package app.reactions.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.reactions.components.RecentReactionsBar

@Composable
fun RecentReactionsBarSample2() {
    Box(
            modifier = Modifier.background(MNTheme.colors.fill)
    ) {
        // Each remember keeps its empty lambda identical across recompositions, so the callbacks
        // never change between passes.
        RecentReactionsBar(
                ReactionBarState,
                remember { {} },
                remember { {} }
        )
    }
}
