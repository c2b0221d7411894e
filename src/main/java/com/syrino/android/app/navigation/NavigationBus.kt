package com.syrino.android.app.navigation

import com.syrino.android.app.navigation.commands.NavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Carries [NavigationCommand]s from anywhere in the app to the main screen's tabs, which collect
 * [subscribe] and carry them out. A command sent while no tab collects is dropped.
 */
class NavigationBus
{
    private val commands = MutableSharedFlow<NavigationCommand>(extraBufferCapacity = EXTRA_BUFFER_CAPACITY)

    /**
     * The commands sent from now on.
     */
    fun subscribe(): Flow<NavigationCommand> = commands.asSharedFlow()

    suspend fun send(command: NavigationCommand)
    {
        commands.emit(command)
    }

    /**
     * Sends [command] from a coroutine launched in [scope], for callers that cannot suspend.
     */
    fun send(command: NavigationCommand, scope: CoroutineScope)
    {
        scope.launch { commands.emit(command) }
    }

    private companion object
    {
        const val EXTRA_BUFFER_CAPACITY = 16
    }
}
