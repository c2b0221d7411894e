package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The touch target and the icon size of an icon button.
 */
enum class IconButtonSize(val buttonSize: Dp, val iconSize: Dp)
{
    Small(32.dp, 20.dp),
    Medium(40.dp, 24.dp),
    Large(48.dp, 28.dp),
}
