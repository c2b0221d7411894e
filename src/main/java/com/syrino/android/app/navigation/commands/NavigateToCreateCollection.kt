/*
 * Requests collection creation. It carries no data beyond its callbacks and never asks for
 * main-tab handling.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

class NavigateToCreateCollection(
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = false
}
