/*
 * Preview of the plain network search card with only a title. The subtitle is MNString.EMPTY and
 * no private label is passed, so the layout without either part can be seen.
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
private fun NetworkCardPreviewNoChip() {
    NetworkSearchCard(
        title = MNString.fromString("Cool w/ no chip or subtitle"),
        subtitle = MNString.EMPTY,
        networkImageUrl = String.empty(),
        action = ChooserAction(27)
    )
}
