package com.syrino.android.app.managers

import com.syrino.android.app.network.CommandError

/**
 * The outcome of a session step (sign-in, sign-up, restoring a session): success, or the error
 * that ended it ([originalError]).
 */
class AppSessionResult private constructor(
    val isSuccess: Boolean,
    private val error: CommandError?,
    /**
     * True when the member left the step (closed the sign-in) rather than it failing.
     */
    val isCancelled: Boolean = false
)
{
    val isFailure: Boolean
        get() = !isSuccess

    /**
     * The error of a failed step; a generic error for a successful one.
     */
    val originalError: CommandError
        get() = error ?: CommandError.genericError()

    override fun toString(): String = if (isSuccess) "AppSessionResult(success)" else if (isCancelled) "AppSessionResult(cancelled)" else "AppSessionResult(failure: $error)"

    companion object
    {
        @JvmStatic
        fun success(): AppSessionResult = AppSessionResult(true, null)

        @JvmStatic
        fun failure(error: CommandError): AppSessionResult = AppSessionResult(false, error)

        @JvmStatic
        fun cancelled(): AppSessionResult = AppSessionResult(false, null, true)
    }
}
