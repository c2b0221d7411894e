package com.syrino.android.app.navigation

/**
 * Marks a screen during which no in-app toasts (new chat messages, for example) are shown.
 */
interface DisableToastContext
{
    companion object
    {
        /**
         * Whether the screen the user sees turns toasts off.
         */
        @JvmStatic
        fun isToastingDisabled(): Boolean = FragmentNavigator.getCurrentFragment() is DisableToastContext
    }
}
