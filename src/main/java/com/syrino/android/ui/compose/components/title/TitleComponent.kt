/*
 * Lays out a title bar as a full-width column. It holds a row at least 56 dp high with three inner
 * rows for the left, center and right slots, then an optional 1 dp divider in the border color.
 * The background is the caller's color if one is given, and otherwise comes from the model's
 * ColorStyle.
 */
package com.syrino.android.ui.compose.components.title

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrino.android.app.theme.MNTheme

/**
 * A title bar with three slots: the left and right gutters and the center, which takes the rest of
 * the width. [backgroundColor] and [contentPadding] replace the model's colors and the default
 * padding when given.
 */
@Composable
fun TitleComponent(
    model: TitleModel,
    modifier: Modifier = Modifier,
    leftContent: @Composable RowScope.() -> Unit = {},
    centerContent: @Composable RowScope.() -> Unit = {},
    rightContent: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color? = null,
    contentPadding: PaddingValues? = null,
)
{
    val colors = MNTheme.colors
    // A given backgroundColor wins over the model; otherwise SEMANTIC maps to the surface color
    // and THEME to the theme's header color.
    val background = backgroundColor ?: when (model.colorStyle)
    {
        ColorStyle.SEMANTIC -> colors.surface
        ColorStyle.THEME -> colors.theme.headerColor
    }
    Column(modifier = modifier.fillMaxWidth().background(background)) {
        // The slots are spaced by spacing100. The default padding is spacing100 on the left and
        // right only, and a given contentPadding replaces it entirely rather than adding to it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing100),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(contentPadding ?: PaddingValues(horizontal = MNTheme.spaces.spacing100)),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) { leftContent() }
            // Only the center row is weighted, so each side row takes its content's width and the
            // center takes all the width that is left.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.weight(1f)) { centerContent() }
            Row(verticalAlignment = Alignment.CenterVertically) { rightContent() }
        }
        if (model.hasBottomDivider)
        {
            Box(Modifier.fillMaxWidth().height(1.dp).background(colors.border))
        }
    }
}
