/*
 * Preview of the private network search card with the "Private" label, an empty subtitle and an
 * empty image URL. It shows how the chip sits when no subtitle text is present.
 */
package app.networks

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.onboarding2.ChooserAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.empty
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.NetworkSearchPrivateCard

@Preview(showBackground = true)
@Composable
private fun NetworkCardPreviewPrivate() {
    NetworkSearchPrivateCard(
        title = MNString.fromString("Cool Network"),
        subtitle = MNString.EMPTY,
        networkImageUrl = String.empty(),
        privateLabelString = MNString.fromString("Private"),
        action = ChooserAction(29)
    )
}
