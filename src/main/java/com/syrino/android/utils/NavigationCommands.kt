package com.syrino.android.utils

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication

/**
 * Sends [command] on the app's navigation bus without suspending the caller.
 */
fun sendNavigationCommand(command: NavigationCommand)
{
    MBApplication.navigationBus.send(command, MBApplication.scope)
}

/**
 * Sends this command on the app's navigation bus without suspending the caller.
 */
@JvmName("sendThisNavigationCommand")
fun NavigationCommand.sendNavigationCommand()
{
    sendNavigationCommand(this)
}
