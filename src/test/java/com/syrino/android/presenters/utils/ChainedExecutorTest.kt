/*
 * Checks that a chain of tasks runs in the order they were added, then calls its completion action
 * and empties its task list, and that a failing task halts the chain only when it was built to
 * stop on error. Every task and both end callbacks append to one shared log, and each test
 * compares that log's contents.
 */
package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.ChainedExecutor.ChainedTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChainedExecutorTest
{
    // JUnit makes a new instance for each test method, so the log starts empty in each test. The
    // second test clears it between its two runs.
    private val log = ArrayList<String>()

    private fun succeeding(name: String) = ChainedTask(name, true) { done, _ -> log.add(name); done.run() }

    // The error's message, "failed", reaches the error consumer and is logged as "error: failed".
    private fun failing(name: String, stopOnError: Boolean) =
        ChainedTask(name, stopOnError) { _, error -> log.add(name); error.accept(CommandError(500, "failed")) }

    // Tasks are added in argument order before execute. The executor is returned so a test can
    // inspect its tasks afterwards. The log is asserted right after this returns, so these tasks
    // must finish before execute returns.
    private fun run(vararg tasks: ChainedTask): ChainedExecutor = ChainedExecutor().apply {
        tasks.forEach { addTask(it) }
        execute(MNAction { log.add("complete") }, MNConsumer { log.add("error: ${it?.message}") })
    }

    @Test
    fun tasksRunInOrderThenTheChainCompletesAndClears()
    {
        val executor = run(succeeding("a"), succeeding("b"), succeeding("c"))
        assertEquals(listOf("a", "b", "c", "complete"), log)
        assertTrue(executor.tasks.isEmpty())
    }

    @Test
    fun anErrorStopsTheChainOnlyForTasksThatStopOnError()
    {
        // A failure in a task built with stopOnError false still lets c run and the chain
        // complete.
        run(succeeding("a"), failing("b", stopOnError = false), succeeding("c"))
        assertEquals(listOf("a", "b", "c", "complete"), log)

        log.clear()
        run(succeeding("a"), failing("b", stopOnError = true), succeeding("c"))
        // With stopOnError true, c never runs and the error consumer replaces the completion
        // action.
        assertEquals(listOf("a", "b", "error: failed"), log)
    }
}
