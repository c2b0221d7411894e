package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/**
 * Empties the main tab back to the network's home destination.
 */
class PopToNetworkRoot(
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError, false), FlexSpaceNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
