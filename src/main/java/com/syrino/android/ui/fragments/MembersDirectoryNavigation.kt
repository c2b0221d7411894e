/*
 * Sends a command on the navigation bus to open the members directory for this fragment's space,
 * suspending while it is sent.
 */
package com.syrino.android.ui.fragments

import com.syrino.android.app.navigation.commands.NavigateToMembersDirectory
import com.syrino.android.extensions.navigationBus

internal suspend fun BaseAboutFragment<*>.navigateToMembersDirectory() {
    navigationBus.send(NavigateToMembersDirectory(spaceId = space.id))
}
