/*
 * Drives MNDebouncer on the main looper, whose clock moves only when the test advances it with
 * idleFor. A debounced action runs at once and drops repeats until its delay has passed. A
 * lockable action stays shut until its payload calls the unlock it was handed.
 */
package com.syrino.android.app.callbacks

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MNDebouncerTest
{
    @Test
    fun repeatsAreDroppedUntilTheDelayHasPassed()
    {
        val debouncer = MNDebouncer(500)
        var runs = 0
        val action = debouncer.debouncedAction { runs++ }
        action.run()
        action.run()
        assertEquals(1, runs)
        // 499 ms after the first run is still inside the 500 ms delay, so the third call is
        // dropped; one more millisecond reaches it and the fourth call runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        action.run()
        assertEquals(1, runs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        action.run()
        assertEquals(2, runs)
    }

    @Test
    fun aLockableActionStaysLockedUntilItsPayloadUnlocksIt()
    {
        val debouncer = MNDebouncer()
        var unlock: MNAction? = null
        var runs = 0
        val action = debouncer.lockableAction { runs++; unlock = it }
        action.run()
        // Five idle seconds alone do not free it, since the lock waits for the payload's unlock
        // rather than for time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        action.run()
        assertEquals(1, runs)
        // The payload's unlock frees the debouncer after its delay.
        unlock!!.run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        action.run()
        assertEquals(2, runs)
    }
}
