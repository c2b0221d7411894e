/*
 * Preview of the private network search card with an overlong title and subtitle. It checks how
 * the card lays out text wider than its space.
 */
package app.networks

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.empty
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.NetworkSearchPrivateCard

@Preview(showBackground = true)
@Composable
private fun NetworkCardPreviewLongText() {
    // Code 1 of IndexedActionFunction is an empty body, so the card's action does nothing here.
    NetworkSearchPrivateCard(
        title = MNString.fromString("Cool Network blah blah blah blah"),
        subtitle = MNString.fromString("\uD83D\uDE0E The coolest network \uD83D\uDE0E blah blah blah blah blah blah bl"),
        networkImageUrl = String.empty(),
        privateLabelString = MNString.fromString("Private"),
        action = IndexedActionFunction(1)
    )
}
