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
    /** Set on a sign-up failure: the account was made, only its token failed. */
    var accountCreated: Boolean = false
        private set

    /** Set on a sign-in failure: the credentials held a password. */
    var usedPassword: Boolean = false
        private set

    /** Set on a sign-in failure: the credentials were those of a sign-in service. */
    var usedExternalCredentials: Boolean = false
        private set

    val isFailure: Boolean
        get() = !isSuccess

    /**
     * The error of a failed step; a generic error for a successful one.
     */
    val originalError: CommandError
        get() = error ?: CommandError.genericError()

    /** Set on a failed fetch of the session's network. */
    private var networkFetch: Boolean = false

    /**
     * What ended a failed step, as the sign-up flow tells its errors apart: 100 when the sign-in
     * service's credentials were refused (401), 110 when the account exists already (409), 2 for any
     * other answer; 0 for a step that did not fail. A failed network fetch tells 200 for a refused
     * token (401), 300 for a network that is not there (404) and 1 for any other problem.
     */
    val errorCode: Int
        get() = when
        {
            isSuccess || isCancelled -> 0
            networkFetch             -> when (error?.status) { 401 -> 200; 404 -> 300; else -> 1 }
            error?.status == 401     -> 100
            error?.status == 409     -> 110
            else                     -> 2
        }

    override fun toString(): String = if (isSuccess) "AppSessionResult(success)" else if (isCancelled) "AppSessionResult(cancelled)" else "AppSessionResult(failure: $error)"

    companion object
    {
        @JvmStatic
        fun success(): AppSessionResult = AppSessionResult(true, null)

        @JvmStatic
        fun failure(error: CommandError): AppSessionResult = AppSessionResult(false, error)

        @JvmStatic
        fun cancelled(): AppSessionResult = AppSessionResult(false, null, true)

        /** The saved session was refused by the server (it is no longer valid). */
        @JvmStatic
        fun invalidSession(): AppSessionResult = AppSessionResult(false, null)
        /** A step that failed for a reason other than the account itself (a network or server error). */
        @JvmStatic
        fun generalFailure(error: CommandError): AppSessionResult = AppSessionResult(false, error)

        /**
         * Creating the account (or its first token) failed; [accountCreated] tells whether the
         * account itself exists already, only its token could not be had.
         */
        @JvmStatic
        fun signUpFailure(error: CommandError, accountCreated: Boolean): AppSessionResult =
            AppSessionResult(false, error).also { it.accountCreated = accountCreated }

        /**
         * Signing in failed; [usedPassword] and [usedExternalCredentials] tell which kind of
         * sign-in it was.
         */
        /** Fetching the session's network failed; [errorCode] tells why. */
        @JvmStatic
        fun networkFetchFailure(error: CommandError): AppSessionResult =
            AppSessionResult(false, error).also { it.networkFetch = true }

        @JvmStatic
        fun signInFailure(error: CommandError, usedPassword: Boolean, usedExternalCredentials: Boolean): AppSessionResult =
            AppSessionResult(false, error).also {
                it.usedPassword = usedPassword
                it.usedExternalCredentials = usedExternalCredentials
            }
    }
}
