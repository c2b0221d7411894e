package com.syrino.android.data.constants

/** Which way an endless list loads more items: after the last one, or before the first. */
enum class InfiniteLoadStrategy
{
    FORWARD,
    BACKWARD
}
