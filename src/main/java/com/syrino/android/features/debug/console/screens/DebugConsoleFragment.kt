/*
 * Builds its view in code as a vertical column: a single-line input at the top, a spinner under
 * it, and the console filling the rest. Entered text that is not blank turns the spinner on,
 * clears the input and is passed to a HeaderComponentInitializer made with this fragment and the
 * console. [console] can be read from outside but is set only here.
 */
package com.syrino.android.features.debug.console.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.consumers.HeaderComponentInitializer
import com.syrino.android.extensions.visible
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.ConsoleView

/**
 * A debug screen: a command line under a console. Each command entered runs in
 * [com.syrino.android.features.debug.console.DebugConsole], which writes its answer to the
 * console.
 */
class DebugConsoleFragment : MBFragment()
{
    /**
     * Set in onCreateView, and each new view replaces it. Reading it before a view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var console: ConsoleView
        private set

    private lateinit var spinner: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        console = ConsoleView(context)
        spinner = ProgressBar(context)
        // Stays hidden until a command is entered.
        spinner.visible(false)
        val input = EditText(context)
        input.isSingleLine = true
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        // Made once per view, so every command entered on that view goes through the same
        // instance.
        val runCommand = HeaderComponentInitializer(this, console, 3)
        input.setOnEditorActionListener { field, _, _ ->
            val command = field.text.toString()
            if (command.isNotBlank())
            {
                setLoading(true)
                field.text = null
                runCommand.accept(null, command)
            }
            // Returns true for every editor action, blank input included, so the event always
            // counts as handled.
            true
        }
        root.addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(spinner, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A height of 0 with weight 1 makes the console take all the space left under the input
        // and the spinner.
        root.addView(console, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    /**
     * Shows the spinner while a command runs.
     */
    fun setLoading(loading: Boolean)
    {
        spinner.visible(loading)
    }
}
