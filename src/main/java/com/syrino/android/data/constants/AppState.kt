package com.syrino.android.data.constants

/**
 * States of the application's life, in the order a normal start goes through them; ERROR and
 * FAILED are entered from any state.
 */
enum class AppState
{
    UNINITIALIZED,
    PRE_BOOT,
    BOOT,
    ADVANCED_BOOT,
    ONBOARDING,
    PRE_NORMAL,
    NORMAL,
    ERROR,
    FAILED
}
