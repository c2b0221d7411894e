/*
 * Requests the settings screen for an existing flex-space collection, passed as a whole object,
 * with optional success and error callbacks.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection

class NavigateToCollectionSettings(
    val collection: FlexSpaceCollection,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), NetworkNavigationCommand
