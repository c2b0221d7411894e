package com.syrino.android.features.drawer.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The navigation drawer of the main screen: the current network on top, then the network's
 * features, the selected one in bold.
 */
@Composable
fun FlexSpaceNavigationDrawer(modifier: Modifier = Modifier, drawerState: NavigationDrawerState) {
    val context = LocalContext.current
    Surface(modifier = modifier) {
        Column {
            Text(
                text = drawerState.networkName.get(context),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .padding(16.dp)
                    .testTag("Network Name")
            )
            HorizontalDivider()
            LazyColumn {
                items(drawerState.globalFeatures, key = { it.key }) { feature ->
                    Text(
                        text = feature.name.get(context),
                        fontWeight = if (feature.isSelected) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { feature.onClick() }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }
}
