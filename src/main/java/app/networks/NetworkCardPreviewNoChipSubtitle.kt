/*
 * Preview of the plain network search card with a title and a subtitle but no private label chip.
 * The image URL is left empty.
 */
package app.networks

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.onboarding2.ChooserAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.empty
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.NetworkSearchCard

@Preview(showBackground = true)
@Composable
private fun NetworkCardPreviewNoChipSubtitle() {
    NetworkSearchCard(
        title = MNString.fromString("Cool Network w/ no chip"),
        subtitle = MNString.fromString("cool subtitle is coooooool"),
        networkImageUrl = String.empty(),
        action = ChooserAction(28)
    )
}
