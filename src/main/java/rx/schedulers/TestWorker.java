/*
 * Worker for a TestScheduler: schedule calls only add ScheduledTask entries, each stamped with a
 * due time and a sequence number, to the scheduler's queue, and this class never runs a task
 * itself. After dispose, schedule returns EmptyDisposable and queues nothing, while tasks already
 * queued stay where they are. Each returned Disposable, when disposed, runs an IndexedRunnable
 * built from this worker and the task.
 */
package rx.schedulers;

import app.fileio.IndexedRunnable;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

public final class TestWorker extends Scheduler.Worker {
    /**
     * Marked volatile so that a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final TestScheduler scheduler;

    public TestWorker(TestScheduler testScheduler) {
        this.scheduler = testScheduler;
    }

    @Override // io.reactivex.Scheduler.Worker
    public final void dispose() {
        this.disposed = true;
    }

    @Override // io.reactivex.Scheduler.Worker
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override // io.reactivex.Scheduler.Worker
    public final long now(TimeUnit timeUnit) {
        return this.scheduler.now(timeUnit);
    }

    @Override // io.reactivex.Scheduler.Worker
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        // The due time is the virtual clock plus the delay; e.g. a clock of 1000 ns and a 2 µs
        // delay give 3000 ns.
        long nanos = this.scheduler.time + timeUnit.toNanos(delay);
        TestScheduler testScheduler = this.scheduler;
        // The counter value from before the increment becomes the task's sequence number, which
        // tells apart tasks with equal due times.
        long count = testScheduler.counter;
        testScheduler.counter = 1 + count;
        ScheduledTask task = new ScheduledTask(this, nanos, runnable, count);
        testScheduler.queue.add(task);
        return Disposables.fromRunnable(new IndexedRunnable(this, task, false, 13));
    }

    @Override // io.reactivex.Scheduler.Worker
    public final Disposable schedule(Runnable runnable) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        TestScheduler testScheduler = this.scheduler;
        long count = testScheduler.counter;
        testScheduler.counter = 1 + count;
        // Uses a due time of 0 instead of the current virtual time.
        ScheduledTask task = new ScheduledTask(this, 0L, runnable, count);
        testScheduler.queue.add(task);
        return Disposables.fromRunnable(new IndexedRunnable(this, task, false, 13));
    }
}
