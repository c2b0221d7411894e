package com.syrino.android.data.constants

/** How a fragment enters when it is shown: at once, or sliding in from the right. */
enum class FragmentAnimation
{
    NONE,
    SLIDE_RIGHT
}
