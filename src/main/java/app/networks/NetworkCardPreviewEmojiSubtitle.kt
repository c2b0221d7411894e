/*
 * Compose preview of the private network search card. Its subtitle has emoji escape sequences at
 * both ends, so their rendering beside plain text can be checked.
 */
package app.networks

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.empty
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.NetworkSearchPrivateCard

@Preview(showBackground = true)
@Composable
private fun NetworkCardPreviewEmojiSubtitle() {
    // With an empty image URL and IndexedActionFunction(0), which returns Unit, tapping the card
    // in the preview does nothing.
    NetworkSearchPrivateCard(
        title = MNString.fromString("Cool Network"),
        subtitle = MNString.fromString("\uD83D\uDE0E The coolest network \uD83D\uDE0E"),
        networkImageUrl = String.empty(),
        privateLabelString = MNString.fromString("Private"),
        action = IndexedActionFunction(0)
    )
}
