package com.syrino.android.data.constants

/**
 * Box and text colors of a tooltip: GREEN for success, G3_BOX_G5_TEXT and G6_BOX_WHITE_TEXT name
 * their grey box and text colors.
 */
enum class ToolTipStyle
{
    DEFAULT,
    GREEN,
    G3_BOX_G5_TEXT,
    G6_BOX_WHITE_TEXT
}
