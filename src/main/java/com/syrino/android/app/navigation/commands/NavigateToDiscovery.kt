/*
 * Requests discovery for one space by numeric id, and always reports that the main tab should
 * handle it.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

class NavigateToDiscovery(
    val spaceId: Long,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand, NetworkNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
