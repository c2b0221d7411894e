package com.syrino.android.ui.compose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.syrino.android.app.theme.MNTheme

/**
 * How a simple button looks: its size and, in the current theme, its colors.
 */
sealed interface SimpleButtonStyle
{
    val size: SimpleButtonSize

    @Composable
    fun backgroundColor(): Color

    @Composable
    fun contentColor(): Color

    @Composable
    fun borderColor(): Color
}

/**
 * Filled with the theme's button color.
 */
data class SimplePrimaryButtonStyle(override val size: SimpleButtonSize) : SimpleButtonStyle
{
    @Composable
    override fun backgroundColor(): Color = MNTheme.colors.theme.buttonColor

    @Composable
    override fun contentColor(): Color = MNTheme.colors.theme.onButtonColor

    @Composable
    override fun borderColor(): Color = Color.Transparent
}

/**
 * Outlined, on a transparent background.
 */
data class SimpleSecondaryButtonStyle(override val size: SimpleButtonSize) : SimpleButtonStyle
{
    @Composable
    override fun backgroundColor(): Color = Color.Transparent

    @Composable
    override fun contentColor(): Color = MNTheme.colors.textBlack

    @Composable
    override fun borderColor(): Color = MNTheme.colors.border
}
