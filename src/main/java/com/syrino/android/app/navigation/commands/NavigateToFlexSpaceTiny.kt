/*
 * Requests a flex space from its compact data and always reports main-tab handling.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.data.FlexSpaceTinyData
import kotlin.jvm.JvmOverloads

class NavigateToFlexSpaceTiny @JvmOverloads constructor(
    val space: FlexSpaceTinyData,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError, false), FlexSpaceNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean = true
}
