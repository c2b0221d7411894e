package com.syrino.android.features.indicators.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme

/**
 * A pill telling that there is new activity out of sight in a list; tapping it runs [onClick],
 * which brings the activity into sight.
 */
@Composable
fun MoreActivityPill(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.shell_more_activity),
        style = MNTheme.typography.labelSmallBold.textStyle,
        color = MNTheme.colors.theme.onHeaderColor,
        modifier = modifier
            .background(MNTheme.colors.theme.headerColor, MNTheme.shapes.extraLarge)
            .clickable(onClick = onClick)
            .padding(horizontal = MNTheme.spaces.spacing150, vertical = MNTheme.spaces.spacing050)
    )
}
