/*
 * These are the contrast cases that styling code, such as DropdownStyle.fromContrast, chooses
 * between.
 */
package com.syrino.android.data.constants

enum class ContrastStyle {
    LIGHT,
    ON_IMAGE,
    THEME,
    DEFAULT
}
