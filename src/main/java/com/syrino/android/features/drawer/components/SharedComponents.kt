package com.syrino.android.features.drawer.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.FontWeights

/**
 * The padding around the navigation drawer's list.
 */
val DRAWER_CONTENT_PADDING = PaddingValues(top = 8.dp, bottom = 24.dp)

/**
 * How far the drawer's rows are inset from its start.
 */
val DRAWER_CONTENT_START_PADDING = 16.dp

/**
 * A row label of the navigation drawer: one line, in the body style unless [style] says otherwise.
 */
@Composable
fun DrawerText(
    text: MNString,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    weight: FontWeights? = null,
    color: Color = Color.Unspecified
) {
    val textStyle = style ?: MNTheme.typography.body.textStyle
    Text(
        text = text.get(LocalContext.current),
        modifier = modifier,
        style = textStyle,
        fontWeight = weight?.fontWeight ?: textStyle.fontWeight,
        color = if (color == Color.Unspecified) MNTheme.colors.textBlack else color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The square a drawer row's icon sits in, so that every row's label starts at the same place.
 */
@Composable
fun IconContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.size(24.dp),
        contentAlignment = Alignment.Center,
        content = content
    )
}

/**
 * The label color and weight of a drawer row: the selected one stands out, a disabled one is muted.
 */
@Composable
fun getTextColorAndWeight(isSelected: Boolean, isDisabled: Boolean): Pair<Color, FontWeights> =
    when
    {
        isDisabled -> MNTheme.colors.textMedium to FontWeights.REGULAR
        isSelected -> MNTheme.colors.textBlack to FontWeights.BOLD
        else       -> MNTheme.colors.textBlack to FontWeights.REGULAR
    }
