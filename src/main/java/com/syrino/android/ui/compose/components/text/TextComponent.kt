package com.syrino.android.ui.compose.components.text

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import com.syrino.android.app.theme.MNTextStyle
import com.syrino.android.app.theme.MNTheme

/**
 * The default text size, in sp.
 */
const val defaultSize: Float = 16f

/**
 * Shows a [TextModel] in a text style of the theme. A text without a color of its own takes the
 * theme's text color. The clicks are passed on only when given.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextComponent(
    model: TextModel,
    textStyle: MNTextStyle = MNTheme.typography.body,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
)
{
    val clickable = onClick != null || onLongClick != null || onDoubleClick != null
    Text(
        text = model.text.get(LocalContext.current),
        style = textStyle.textStyle,
        color = if (model.colorResource == androidx.compose.ui.graphics.Color.Unspecified) MNTheme.colors.textBlack
                else model.colorResource,
        fontStyle = if (model.isItalic) FontStyle.Italic else null,
        maxLines = model.maxLines,
        overflow = model.overflow,
        modifier = if (clickable) modifier.combinedClickable(
            onClick = onClick ?: {},
            onLongClick = onLongClick,
            onDoubleClick = onDoubleClick,
        ) else modifier,
    )
}
