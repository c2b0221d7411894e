/*
 * Adds one drawer row per link to a lazy list, each made of a share icon, a fixed gap and the
 * link's name. Tapping a row hands its url to UrlUtil.handleUrl; the drawer itself does not open
 * it.
 */
package com.syrino.android.features.drawer.components.links

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.drawer.components.DrawerText
import com.syrino.android.features.drawer.components.IconContainer
import com.syrino.android.models.utils.UrlUtil

/**
 * A link the network lists in the navigation drawer: its label and where it goes.
 */
data class LinkItemState(
    val key: String,
    val name: MNString,
    val url: String
)

/**
 * A row for each of the network's links; tapping a row opens its link.
 */
fun LazyListScope.linkItems(items: List<LinkItemState>, modifier: Modifier = Modifier) {
    /**
     * Rows are keyed by LinkItemState.key, so each key must be unique within items, since Compose
     * rejects duplicate keys in a lazy list. The caller's modifier goes on every row, ahead of the
     * click, padding and test tag.
     */
    items(items, key = { it.key }) { state ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .clickable { UrlUtil.handleUrl(state.url) }
                .padding(top = MNTheme.spaces.spacing150, bottom = MNTheme.spaces.spacing150)
                .testTag("Drawer link ${state.key}")
        ) {
            IconContainer {
                // The icon is the same for every link and has no content description; only the
                // name below tells the rows apart.
                Icon(Icons.Filled.Share, contentDescription = null, tint = MNTheme.colors.textMedium)
            }
            // A fixed 12dp gap separates the icon from the name.
            Spacer(Modifier.width(12.dp))
            DrawerText(state.name)
        }
    }
}
