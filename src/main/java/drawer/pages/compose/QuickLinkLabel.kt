/*
 * Shows a quick link's label as drawer text, 12dp from the start of the row; QuickLinkItem uses it
 * as its button row content.
 */
package drawer.pages.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.drawer.components.DrawerText

@Composable
internal fun RowScope.QuickLinkLabel(label: MNString) {
    DrawerText(
        text = label,
        modifier = Modifier.padding(start = 12.dp)
    )
}
