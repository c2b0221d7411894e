package com.syrino.android.features.course.constants

/**
 * Which corners of a table of contents row are rounded: the first and last rows of a block are.
 */
enum class TableOfContentItemRoundedBorders {
    NONE,
    TOP,
    BOTTOM,
    BOTH
}
