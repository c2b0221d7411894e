/*
 * Holds one shared NewThreadScheduler, created when the class is first initialized.
 */
package rx.schedulers;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadSchedulerHolder {
    public static final NewThreadScheduler newThread = new NewThreadScheduler();
}
