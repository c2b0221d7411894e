package com.syrino.android.features.debug

import timber.log.Timber

/**
 * Diagnostics for error reports: the current stack trace and the recent log lines.
 */
object DebugHelper
{
    private const val MAX_LOG_LINES = 500

    private val logLines = ArrayDeque<String>()

    /** Keeps the most recent log lines so that a crash report can show them. */
    private val logTree = object : Timber.Tree()
    {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?)
        {
            synchronized(logLines) {
                if (logLines.size == MAX_LOG_LINES) logLines.removeFirst()
                logLines.addLast(if (tag != null) "$tag: $message" else message)
            }
        }
    }

    init
    {
        Timber.plant(logTree)
    }

    /** The stack of the calling thread, without this helper's own frames. */
    @JvmStatic
    fun getStackTrace(): String =
        callerFrames().joinToString("\n") { "    at $it" }

    /** Logs the [depth] innermost frames of the caller's stack. */
    @JvmStatic
    fun dumpShortStackTrace(depth: Int)
    {
        Timber.d("Stack Trace:\n%s", callerFrames().take(depth).joinToString("\n") { "    at $it" })
    }

    /** The recent log lines, oldest first. */
    @JvmStatic
    fun getLogs(): String = synchronized(logLines) { logLines.joinToString("\n") }

    private fun callerFrames(): List<StackTraceElement> =
        Thread.currentThread().stackTrace
            .dropWhile { it.className != DebugHelper::class.java.name }
            .dropWhile { it.className == DebugHelper::class.java.name }
}
