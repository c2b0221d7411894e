/*
 * Shows RecentReactionsBar on MNTheme's fill color, supplied with ReactionBarState and a pair of
 * remembered callbacks with empty bodies.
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
fun RecentReactionsBarSample3() {
    Box(
            modifier = Modifier.background(MNTheme.colors.fill)
    ) {
        // Because of remember, both empty lambdas stay the same objects each time this recomposes.
        RecentReactionsBar(
                ReactionBarState,
                remember { {} },
                remember { {} }
        )
    }
}
