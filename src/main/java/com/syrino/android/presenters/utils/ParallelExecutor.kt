package com.syrino.android.presenters.utils

import app.dispatch2.ConfirmedAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Runs asynchronous tasks all at once and runs the completion action when the last of them
 * reports completion. The tasks are cleared when the batch ends.
 *
 * A task that reports an error ends the batch early (the tasks are cleared, the pending count is
 * zeroed and the error consumer gets the error) when it was added with `breakOnFailure`; the
 * completions that arrive afterwards are ignored. Otherwise the error is logged and counts as the
 * task's completion.
 */
class ParallelExecutor
{
    /**
     * @param logMessage shown in the log when the task completes
     * @param breakOnFailure whether an error of this task ends the batch
     * @param task does the work, then calls its first argument on success or its second with the
     *             error on failure
     */
    class ParallelTask(
        @JvmField val logMessage: String,
        @JvmField val breakOnFailure: Boolean,
        @JvmField val task: (onTaskComplete: () -> Unit, onTaskError: MNConsumer<CommandError>) -> Unit
    )

    @JvmField
    val tasks: MutableList<ParallelTask> = ArrayList()

    /** How many tasks of the running batch have not completed yet. */
    @JvmField
    val pendingTaskCount = AtomicInteger(0)

    fun addTask(task: ParallelTask): ParallelExecutor = apply { tasks.add(task) }

    /**
     * Starts every added task; [onComplete] runs once all of them have completed (at once when
     * there is none).
     */
    fun execute(onComplete: () -> Unit, onError: MNConsumer<CommandError>?)
    {
        if (tasks.isEmpty())
        {
            Timber.d("All Tasks Executed!")
            onComplete()
            return
        }
        val batch = ArrayList(tasks)
        pendingTaskCount.set(batch.size)
        for (task in batch)
        {
            Timber.d("Executing Task '${task.logMessage}'...")
            val onTaskComplete = ConfirmedAction(this, task, 0, onComplete)
            task.task(onTaskComplete, MNConsumer<CommandError> { error ->
                if (task.breakOnFailure)
                {
                    Timber.w("Task '${task.logMessage}' failed, stopping the batch: $error")
                    tasks.clear()
                    if (pendingTaskCount.getAndSet(0) > 0)
                        MNCallback.safeInvoke(onError, error)
                }
                else
                {
                    Timber.w("Task '${task.logMessage}' failed, continuing: $error")
                    onTaskComplete()
                }
            })
        }
    }
}
