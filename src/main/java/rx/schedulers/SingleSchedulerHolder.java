/*
 * Holds one shared SingleScheduler, created when the class is first initialized.
 */
package rx.schedulers;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SingleSchedulerHolder {
    public static final SingleScheduler single = new SingleScheduler();
}
