package com.syrino.android.app.network

import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.ErrorCode
import java.io.IOException

/**
 * The failure of a request or of a client-side operation: the HTTP [status] (0 when no response was
 * received), a user-facing [message], an [errorCode] and, for a 402 answered on behalf of a space,
 * the [originatingSpaceId] and type of that space.
 */
class CommandError @JvmOverloads constructor(
    val status: Int,
    override val message: String,
    val errorCode: ErrorCode = ErrorCode.NONE,
    val originatingSpaceId: Long = NO_SPACE,
    private val originatingSpaceType: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
{
    /**
     * Wraps an exception that ended an operation before any answer came back: a failed connection
     * becomes a [ErrorCode.CONNECTION_FAILURE], anything else a generic client error.
     */
    constructor(exception: Exception) : this(
        0,
        exception.message?.takeIf { it.isNotBlank() } ?: defaultMessage(codeOf(exception)),
        codeOf(exception),
        NO_SPACE,
        null,
        exception
    )

    fun isStatus(status: Int): Boolean = this.status == status

    fun isCode(code: ErrorCode): Boolean = errorCode == code

    fun hasOriginatingSpaceId(): Boolean = originatingSpaceId != NO_SPACE

    /**
     * True when the space that answered with this error is the network the app is in: the app
     * belongs to a single network, so that is any space of the network type.
     */
    val isOriginatingSpaceCurrentNetwork: Boolean
        get() = hasOriginatingSpaceId() && originatingSpaceType == "Network"

    override fun toString(): String = "CommandError(status=$status, code=$errorCode, message=$message" +
        (if (hasOriginatingSpaceId()) ", space=$originatingSpaceId)" else ")")

    companion object
    {
        const val NO_SPACE = -1L

        /**
         * An error raised on the client, with the default message of its [code].
         */
        @JvmStatic
        @JvmOverloads
        fun genericError(code: ErrorCode = ErrorCode.GENERIC_CLIENT_ERROR): CommandError =
            CommandError(0, defaultMessage(code), code)

        @JvmStatic
        fun fileSizeExceeded(): CommandError = genericError(ErrorCode.FILE_SIZE_EXCEEDED)

        @JvmStatic
        fun deepLinkFailure(): CommandError = genericError(ErrorCode.DEEP_LINK_FAILURE)

        private fun codeOf(exception: Exception): ErrorCode = when (exception)
        {
            is CommandError -> exception.errorCode
            is IOException  -> ErrorCode.CONNECTION_FAILURE
            else            -> ErrorCode.GENERIC_CLIENT_ERROR
        }

        internal fun defaultMessage(code: ErrorCode): String = MBApplication.getContext().getString(when (code)
        {
            ErrorCode.CONNECTION_FAILURE -> R.string.network_error_connection
            ErrorCode.FILE_SIZE_EXCEEDED -> R.string.network_error_file_size_exceeded
            ErrorCode.DEEP_LINK_FAILURE  -> R.string.network_error_deep_link_failure
            ErrorCode.CANCELED_OPERATION -> R.string.network_error_canceled
            else                         -> R.string.network_error_generic
        })
    }
}
