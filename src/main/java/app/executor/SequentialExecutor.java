/*
 * Serializes tasks on top of another executor. execute places each command on a shared queue. Only
 * a call that finds the executor neither RUNNING nor QUEUED wraps its command, moves the state to
 * QUEUING and submits the runner to the delegate. Other calls only enqueue. Every change to
 * runState and the queue happens under the queue's lock.
 */
package app.executor;

import app.fileio.SequenceRunnable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.common.util.concurrent.u1_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

// Runs submitted tasks one after another on the delegate executor.
public final class SequentialExecutor implements Executor {

    public static final Logger logger;

    static {
        logger = Logger.getLogger(SequentialExecutor.class.getName());
    }


    public final Executor delegate;

    /**
     * Pending tasks, also used as the lock for runState and runSequence.
     */
    public final ArrayDeque queue;
    public RunState runState;
    public long runSequence;
    public final SequenceRunnable runner;

    public SequentialExecutor(Executor delegate) {
        queue = new ArrayDeque();
        runState = RunState.IDLE;
        runSequence = 0L;
        runner = new SequenceRunnable(this, 25);
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public final void execute(Runnable command) {
        Preconditions.checkNotNull(command);
        u1_2 task = null;

        long goodSequence;
        boolean requiresScheduling;
        synchronized (queue) {
            // From IDLE or QUEUING the command is wrapped and the runner is submitted. While
            // RUNNING or QUEUED the command is only appended, because a runner is already
            // scheduled.
            if (runState != RunState.RUNNING && runState != RunState.QUEUED) {
                // The sequence at enqueue time is saved, so the state change later is applied only
                // if nothing has moved runSequence in between.
                goodSequence = runSequence;
                task = new u1_2(command, 1);
                queue.add(task);
                RunState nextState = RunState.QUEUING;
                runState = nextState;
                requiresScheduling = true;
            } else {
                queue.add(command);
                requiresScheduling = false;
                goodSequence = 0L;
            }
        }

        if (!requiresScheduling) {
            return;
        } else {
            try {
                delegate.execute(runner);
            } catch (RuntimeException | Error e) {
                boolean removed;
                synchronized (queue) {
                    // Removal is tried only while the state is still IDLE or QUEUING.
                    removed = (runState == RunState.IDLE || runState == RunState.QUEUING)
                            && queue.removeLastOccurrence(task);

                    // A non-rejection error always propagates. A rejection is rethrown only when
                    // the task could be taken back off the queue; if it is no longer there,
                    // execute returns normally.
                    if (!(e instanceof RejectedExecutionException) || removed) {
                        throw e;
                    }
                }
                return;
            }

            // This check reads runState outside the lock and is repeated under the lock below
            // before anything changes.
            if (runState != RunState.QUEUING) {
                return;
            }

            synchronized (queue) {
                // Moves the state to QUEUED only if it is still QUEUING and runSequence has not
                // changed, so a state set elsewhere in between is not overwritten.
                if (runSequence == goodSequence && runState == RunState.QUEUING) {
                    runState = RunState.QUEUED;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Gives, for example, SequentialExecutor@12345{delegate text}, using the identity hash and
        // the delegate's own toString.
        final StringBuilder builder = new StringBuilder();
        builder.append("SequentialExecutor");
        builder.append('@');
        builder.append(System.identityHashCode(this));
        builder.append("{");
        builder.append(delegate);
        builder.append("}");
        return builder.toString();
    }
}
