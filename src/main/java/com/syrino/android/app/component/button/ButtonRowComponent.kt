package com.syrino.android.app.component.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme

/**
 * A tappable row: [contentRow] laid out in a line, centred vertically; tapping anywhere on it runs
 * [onClick].
 */
@Composable
fun ButtonRowComponent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentRow: @Composable RowScope.() -> Unit
)
{
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = MNTheme.spaces.spacing150),
        content = contentRow
    )
}
