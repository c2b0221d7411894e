/*
 * Requests flex-space creation, optionally inside a given collection, which defaults to null when
 * none is passed.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection

class NavigateToCreateFlexSpace(
        val collection: FlexSpaceCollection? = null,
        onSuccess: () -> Unit = {},
        onError: MNConsumer<CommandError>? = null,
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand
{
    // Constant false, whether or not a collection was supplied.
    override fun shouldBeHandledByMainTab(): Boolean = false
}
