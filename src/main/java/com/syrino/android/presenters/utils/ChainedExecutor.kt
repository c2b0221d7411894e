package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Runs asynchronous tasks one after another, in the order they were added: each task starts when
 * the one before it reports completion. When every task is done the tasks are cleared and the
 * completion action runs.
 *
 * A task that reports an error stops the chain (the tasks are cleared and the error consumer gets
 * the error) when it was added with `stopOnError`; otherwise the error is logged and the chain
 * goes on with the next task.
 */
class ChainedExecutor
{
    /**
     * @param name shown in the log when the task starts
     * @param stopOnError whether an error of this task ends the chain
     * @param task does the work, then calls its first argument on success or its second with the
     *             error on failure
     */
    class ChainedTask(
        @JvmField val name: String,
        @JvmField val stopOnError: Boolean,
        @JvmField val task: (onTaskComplete: MNAction, onTaskError: MNConsumer<CommandError>) -> Unit
    )

    @JvmField
    val tasks: MutableList<ChainedTask> = ArrayList()

    /** How many tasks have been started since the chain was last cleared. */
    @JvmField
    val executedCount = AtomicInteger(0)

    fun addTask(task: ChainedTask): ChainedExecutor = apply { tasks.add(task) }

    /**
     * Starts the next task that has not run yet, or finishes the chain when none is left.
     */
    fun execute(onComplete: MNAction?, onError: MNConsumer<Throwable?>?)
    {
        if (executedCount.get() >= tasks.size)
        {
            Timber.d("All Tasks Executed!")
            finish()
            MNCallback.safeInvoke(onComplete)
            return
        }

        val task = tasks[executedCount.getAndIncrement()]
        Timber.d("Executing Task '${task.name}'...")
        task.task(
            MNAction {
                Timber.d("Task '${task.name}' Complete, Iterating Next Task...")
                execute(onComplete, onError)
            },
            MNConsumer<CommandError> { error ->
                if (task.stopOnError)
                {
                    Timber.w("Task '${task.name}' failed, stopping the chain: $error")
                    finish()
                    MNCallback.safeInvoke(onError, error)
                }
                else
                {
                    Timber.w("Task '${task.name}' failed, continuing: $error")
                    execute(onComplete, onError)
                }
            })
    }

    private fun finish()
    {
        tasks.clear()
        executedCount.set(0)
    }
}
