/*
 * Holds one shared IoScheduler, created when the class is first initialized.
 */
package rx.schedulers;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class IoSchedulerHolder {
    public static final IoScheduler io = new IoScheduler();
}
