package com.syrino.android.ui.compose.components.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.syrino.android.app.models.strings.MNString

/**
 * A text to show with [TextComponent]: the string, its color, and how it is cut when it does not
 * fit.
 */
@Immutable
data class TextModel(
    val text: MNString,
    val colorResource: Color = Color.Unspecified,
    val isItalic: Boolean = false,
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip,
)
