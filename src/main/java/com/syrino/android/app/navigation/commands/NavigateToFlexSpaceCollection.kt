/*
 * Requests a flex-space collection by id rather than by object, and always reports that the main
 * tab should handle it.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

class NavigateToFlexSpaceCollection(
    val collectionId: Long,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
