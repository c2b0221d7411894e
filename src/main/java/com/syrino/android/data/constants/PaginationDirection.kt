package com.syrino.android.data.constants

/** Where a page of items goes: after the items loaded so far, or before them. */
enum class PaginationDirection
{
    FORWARD,
    BACKWARDS
}
