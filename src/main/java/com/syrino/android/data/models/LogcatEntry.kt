package com.syrino.android.data.models

/**
 * One line of the app's own log as the debug console keeps it: when it was written, its priority
 * (android.util.Log levels), its tag and its text.
 */
class LogcatEntry(
    @JvmField val timestamp: Long,
    @JvmField val priority: Int,
    @JvmField val tag: String?,
    @JvmField val message: String
) : java.io.Serializable
