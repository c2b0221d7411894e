package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/**
 * Opens the table of contents of the course space [spaceId], once the space is loaded.
 */
class NavigateToTableOfContents(
    val spaceId: Long,
    onSuccess: () -> Unit = {},
    override val onError: MNConsumer<CommandError>
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand, NetworkNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
