package com.syrino.android.app.component.fancyspinner

/**
 * What a fancy spinner shows: it spins while work runs, then turns into a check mark.
 */
enum class FancySpinnerState
{
    SPINNING,
    CHECKED
}
