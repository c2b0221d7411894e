package com.syrino.android.models.utils

import java.util.concurrent.atomic.AtomicInteger

/** Ids that are unique within the process. */
object IdFactory
{
    /** Activity result request codes must fit in the lower 16 bits. */
    private val requestCodes = AtomicInteger(1000)

    @JvmStatic
    fun generateActivityResultRequestCode(): Int = requestCodes.updateAndGet { if (it >= 0xFFFF) 1000 else it + 1 }
}
