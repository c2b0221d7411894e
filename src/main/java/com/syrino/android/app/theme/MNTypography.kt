package com.syrino.android.app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** A text style of the app's type scale. */
@Immutable
data class MNTextStyle(val textStyle: TextStyle)
{
    fun copyWithAlignment(textAlign: TextAlign): MNTextStyle = copy(textStyle = textStyle.copy(textAlign = textAlign))
}

private fun style(size: Int, lineHeight: Int, weight: FontWeight) =
    MNTextStyle(TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight))

/** The app's type scale, largest heading first. */
@Immutable
data class MNTypography(
    val heading1: MNTextStyle = style(28, 34, FontWeight.Bold),
    val heading2: MNTextStyle = style(24, 30, FontWeight.Bold),
    val heading3: MNTextStyle = style(20, 26, FontWeight.Bold),
    val heading4: MNTextStyle = style(18, 24, FontWeight.SemiBold),
    val heading5: MNTextStyle = style(16, 22, FontWeight.SemiBold),
    val body: MNTextStyle = style(16, 22, FontWeight.Normal),
    val bodySmall: MNTextStyle = style(14, 20, FontWeight.Normal),
    val labelSmall: MNTextStyle = style(12, 16, FontWeight.Normal),
    val labelSmallBold: MNTextStyle = style(12, 16, FontWeight.Bold)
)
{
    /** [heading3] as a plain text style, for text composables that take one. */
    val h3: TextStyle
        get() = heading3.textStyle
}
