/*
 * Checks two Double extensions, the toString(places) that rounds toward positive infinity and
 * drops trailing zeros, and isApproxZero, which holds for 0.00005 but not for -0.001.
 */
package com.syrino.android.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoubleTest {
    @Test
    fun roundsTowardPositiveInfinityAndDropsTrailingZeros() {
        assertEquals("1.24", 1.231.toString(2))
        // Toward positive infinity, -1.239 rounds up to -1.23 rather than down to -1.24.
        assertEquals("-1.23", (-1.239).toString(2))
        assertEquals("2.5", 2.5.toString(3))
    }

    @Test
    fun approxZeroOnlyWithinTheTolerance() {
        assertTrue(0.00005.isApproxZero())
        assertFalse((-0.001).isApproxZero())
    }
}
