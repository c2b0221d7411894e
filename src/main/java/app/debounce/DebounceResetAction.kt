package app.debounce

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNDebouncer

/**
 * Unlocks an [MNDebouncer]. Kind 2 is the unlock that [MNDebouncer.unlockAfterDelay] schedules
 * and clears the lock at once; the other kinds (0, 3, 5) are handed to a lockable callback, which
 * runs them when it is done, and unlock after the debouncer's delay.
 */
class DebounceResetAction(private val debouncer: MNDebouncer, private val kind: Int) : MNAction
{
    override fun runThrows()
    {
        when (kind)
        {
            2 -> debouncer.pending = false
            else -> debouncer.unlockAfterDelay()
        }
    }
}
