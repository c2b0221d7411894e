package com.syrino.android.data.constants

/**
 * Color schemes of a title bar: the app's own colors (on the default background, a dark one, on
 * an image, or the debug warning colors), the space theme's header or button color, or a custom
 * color that is light or dark.
 */
enum class TitleColorStyle
{
    DEFAULT,
    DEFAULT_DARK,
    DEFAULT_ON_IMAGE,
    DEFAULT_DEBUG,
    THEME,
    THEME_BUTTON,
    CUSTOM_LIGHT,
    CUSTOM_DARK
}
