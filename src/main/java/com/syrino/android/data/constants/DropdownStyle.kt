/*
 * Dropdown styles picked from a ContrastStyle. Only ON_IMAGE can yield DARK, depending on what
 * ifDarkLight picks. Every other contrast maps to DEFAULT, and fromContrast never returns
 * LIVE_BROADCAST.
 */
package com.syrino.android.data.constants

import com.syrino.android.extensions.ifDarkLight

enum class DropdownStyle {
    DARK,
    DEFAULT,
    LIVE_BROADCAST;

    companion object {
        fun fromContrast(style: ContrastStyle) = when (style) {
            ContrastStyle.ON_IMAGE -> ifDarkLight(DARK, DEFAULT)
            ContrastStyle.LIGHT -> DEFAULT
            ContrastStyle.THEME -> DEFAULT
            ContrastStyle.DEFAULT -> DEFAULT
        }
    }
}
