/*
 * Draws RecentReactionsBar on the theme's fill color, with ReactionBarState and two remembered
 * callbacks that do nothing.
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
fun RecentReactionsBarSample1() {
    Box(
            modifier = Modifier.background(MNTheme.colors.fill)
    ) {
        // Wrapping each empty lambda in remember gives the bar the same instance on every
        // recomposition.
        RecentReactionsBar(
                ReactionBarState,
                remember { {} },
                remember { {} }
        )
    }
}
