/*
 * Checks the MNCallback.safeInvoke overloads for each callback shape: a null callback is skipped,
 * and where a result is expected the given default comes back. A present callback gets its
 * arguments, and its own result replaces the default.
 */
package com.syrino.android.app.callbacks

import org.junit.Assert.assertEquals
import org.junit.Test

class MNCallbackTest
{
    @Test
    fun nullCallbacksAreSkippedAndAnswerTheDefault()
    {
        // The casts pick the overload; a bare null literal would match several of them and not
        // compile.
        MNCallback.safeInvoke(null as MNAction?)
        MNCallback.safeInvoke(null as MNConsumer<String>?, "ignored")
        assertEquals("default", MNCallback.safeInvoke(null as MNResult<String>?, "default"))
        assertEquals(-1, MNCallback.safeInvoke(null as MNResponder<Int, String>?, "abc", -1))
    }

    @Test
    fun callbacksAreInvokedWithTheirArguments()
    {
        val seen = ArrayList<Any?>()
        MNCallback.safeInvoke(MNAction { seen.add("action") })
        MNCallback.safeInvoke(MNConsumer<String> { seen.add(it) }, "one")
        MNCallback.safeInvoke(MNBiConsumer<String, Int> { a, b -> seen.add("$a$b") }, "two", 2)
        assertEquals(listOf("action", "one", "two2"), seen)
        assertEquals("result", MNCallback.safeInvoke(MNResult { "result" }, "default"))
        assertEquals(3, MNCallback.safeInvoke(MNResponder<Int, String> { it.length }, "abc", -1))
    }
}
