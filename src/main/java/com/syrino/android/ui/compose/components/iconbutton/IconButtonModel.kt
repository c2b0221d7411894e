package com.syrino.android.ui.compose.components.iconbutton

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.syrino.android.app.models.strings.MNString

/**
 * A button showing only an icon.
 */
@Immutable
data class IconButtonModel(
    @DrawableRes val iconResId: Int,
    val contentDescription: MNString,
    val size: IconButtonSize = IconButtonSize.Medium,
    val style: IconButtonStyle = IconButtonStyle.Default,
    val isEnabled: Boolean = true,
    val action: () -> Unit,
)
