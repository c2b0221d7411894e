package com.syrino.android.features.debug.console

import android.content.Context
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User
import com.syrino.android.features.debug.console.screens.DebugConsoleFragment

/**
 * The commands of the debug console: each writes its answer to the console of the screen that
 * ran it.
 */
object DebugConsole
{
    private val commands = linkedMapOf<String, (Context) -> String>(
        "help" to { _ -> "Commands: " + commandNames() },
        "version" to { _ -> AppUtil.getFullVersionInfo() },
        "network" to { _ -> "Network ${Network.current().id}: ${Network.current().networkLink}" },
        "user" to { _ -> "User ${User.current().id}: ${User.current().email}" }
    )

    private fun commandNames(): String = commands.keys.joinToString(", ")

    /**
     * Runs [command] (its first word; case does not matter) and writes the input and the answer
     * to [fragment]'s console. An unknown command says so.
     */
    @JvmStatic
    fun execute(context: Context, command: String, fragment: DebugConsoleFragment)
    {
        val name = command.trim().substringBefore(' ').lowercase()
        fragment.console.writeLine("> $command")
        val handler = commands[name]
        fragment.console.writeLine(handler?.invoke(context) ?: "Unknown command '$name'. Commands: ${commandNames()}")
    }
}
