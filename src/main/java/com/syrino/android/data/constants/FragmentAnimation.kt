package com.syrino.android.data.constants

/** How a fragment enters and leaves when it is shown: no animation, or sliding in from a side. */
enum class FragmentAnimation
{
    NONE,
    SLIDE_RIGHT,
    SLIDE_LEFT,
    SLIDE_UP,
    FADE
}
