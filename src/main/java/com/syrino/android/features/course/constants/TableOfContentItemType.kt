package com.syrino.android.features.course.constants

/**
 * What a row of a course's table of contents stands for.
 */
enum class TableOfContentItemType {
    OVERVIEW,
    SECTION,
    LESSON,
    QUIZ
}
