/*
 * Renders one quick link as a full-width clickable button row whose content is the label, indented
 * by the drawer's start padding.
 */
package drawer.pages.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.component.button.ButtonRowComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.drawer.components.DRAWER_CONTENT_START_PADDING

@Composable
internal fun LazyItemScope.QuickLinkItem(
    modifier: Modifier,
    onClick: () -> Unit,
    label: MNString
) {
    // The caller's modifier comes first, so the start padding and full width are applied on top of
    // whatever it already carries.
    ButtonRowComponent(
        onClick = { onClick() },
        modifier = modifier
            .padding(start = DRAWER_CONTENT_START_PADDING)
            .fillMaxWidth(),
        contentRow = { QuickLinkLabel(label = label) }
    )
}
