package com.syrino.android.data.constants

/**
 * Codes of errors raised by the app itself rather than the server; they are negative so that they
 * never collide with HTTP status codes.
 */
enum class ErrorCode(val code: Int)
{
    /** Something went wrong on this side, without a more precise cause. */
    GENERIC_CLIENT_ERROR(-1),

    /** The user cancelled the operation (e.g. closed a chooser); not worth an error message. */
    CANCELED_OPERATION(-2)
}
