/*
 * Adds one drawer row per GlobalFeatureState to a lazy list: a full-width, clickable line of text
 * whose background, color and weight follow isSelected. The shared drawer padding, text composable
 * and style helper keep these rows in line with the drawer's other rows.
 */
package com.syrino.android.features.drawer.components.globalfeature

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.drawer.components.DRAWER_CONTENT_START_PADDING
import com.syrino.android.features.drawer.components.DrawerText
import com.syrino.android.features.drawer.components.getTextColorAndWeight

/**
 * A row for each network-wide feature; tapping a row opens its feature.
 */
fun LazyListScope.globalFeatureItems(items: List<GlobalFeatureState>) {
    // Rows are keyed by state.key, which must be unique in the list, since lazy lists reject
    // duplicate keys; the key also names the row's test tag. background and clickable come before
    // padding, so the highlight and the touch area cover the padding too.
    items(items, key = { it.key }) { state ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(if (state.isSelected) MNTheme.colors.fillSecondary else Color.Transparent)
                .clickable { state.onClick() }
                .padding(start = DRAWER_CONTENT_START_PADDING, top = MNTheme.spaces.spacing150,
                         end = DRAWER_CONTENT_START_PADDING, bottom = MNTheme.spaces.spacing150)
                .testTag("Drawer ${state.key}")
        ) {
            // Disabled is always false here, so a selected row is bold and any other row is
            // regular, both in textBlack.
            val (textColor, weight) = getTextColorAndWeight(state.isSelected, false)
            DrawerText(state.name, weight = weight, color = textColor)
        }
    }
}
