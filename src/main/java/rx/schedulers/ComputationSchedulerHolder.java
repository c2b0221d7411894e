/*
 * Holds one shared ComputationScheduler, created when the class is first initialized.
 */
package rx.schedulers;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class ComputationSchedulerHolder {
    public static final ComputationScheduler computation = new ComputationScheduler();
}
