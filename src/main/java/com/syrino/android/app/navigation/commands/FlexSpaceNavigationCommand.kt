package com.syrino.android.app.navigation.commands

/**
 * A command about spaces (a space, its features, its collections), carried out by the main tab's
 * container.
 */
interface FlexSpaceNavigationCommand
{
    /**
     * Whether the main tab is brought to the front to show the destination; when false the
     * destination opens over the current tab.
     */
    fun shouldBeHandledByMainTab(): Boolean
}
