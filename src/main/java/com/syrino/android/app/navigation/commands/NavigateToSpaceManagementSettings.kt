package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/**
 * Opens the management settings of the space [spaceId], once the space is loaded.
 */
class NavigateToSpaceManagementSettings(
    val spaceId: Long,
    onSuccess: () -> Unit = {},
    override val onError: MNConsumer<CommandError>
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = false
}
