package com.syrino.android.data.constants

/**
 * Codes that tell apart the errors a [com.syrino.android.app.network.CommandError] can carry
 * beyond its HTTP status. The server sends the [key] in its error body; the client raises the rest.
 */
enum class ErrorCode(val key: String)
{
    NONE(""),
    GENERIC_CLIENT_ERROR("generic_client_error"),
    GENERIC_SERVER_ERROR("generic_server_error"),
    CONNECTION_FAILURE("connection_failure"),
    CANCELED_OPERATION("canceled_operation"),
    FILE_SIZE_EXCEEDED("file_size_exceeded"),
    DEEP_LINK_FAILURE("deep_link_failure");

    companion object
    {
        /**
         * The code with the given [key], or [GENERIC_SERVER_ERROR] for a key this client does not
         * know, and [NONE] when there is no key.
         */
        @JvmStatic
        fun fromKey(key: String?): ErrorCode =
            if (key.isNullOrEmpty()) NONE else entries.firstOrNull { it.key == key } ?: GENERIC_SERVER_ERROR
    }
}
