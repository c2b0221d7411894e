package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syrino.android.databinding.ConsoleViewBinding

import timber.log.Timber

/**
 * A text console for the debug and crash screens: lines are appended to a monospaced output that
 * scrolls inside the view.
 */
class ConsoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ConsoleViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var echoEnabled = true
    private var autoScroll = true

    init {
        binding.consoleOutput.apply {
            typeface = Typeface.MONOSPACE
            movementMethod = ScrollingMovementMethod()
        }
    }

    /** When enabled, every written line is also sent to the log. */
    fun setEchoEnabled(enabled: Boolean) {
        echoEnabled = enabled
    }

    /** When enabled, the output can be selected and copied. */
    fun setInputEnabled(enabled: Boolean) {
        binding.consoleOutput.setTextIsSelectable(enabled)
    }

    /** When enabled, the output scrolls to its last line after each write. */
    fun setAutoScroll(enabled: Boolean) {
        autoScroll = enabled
    }

    @JvmOverloads
    fun writeLine(line: String = "") {
        binding.consoleOutput.append(line + "\n")
        if (echoEnabled) Timber.d(line)
        if (autoScroll) {
            binding.consoleOutput.post {
                val output = binding.consoleOutput
                val layout = output.layout ?: return@post
                val bottom = layout.height - (output.height - output.totalPaddingTop - output.totalPaddingBottom)
                output.scrollTo(0, bottom.coerceAtLeast(0))
            }
        }
    }
}
