package com.syrino.android.app.managers

import com.syrino.android.app.network.CommandError

/**
 * The outcome of a configuration fetch. [errorCode] tells the failures apart for the boot flow:
 * [CONNECTION_LOST], [UPGRADE_REQUIRED] or [UNEXPECTED].
 */
class AppConfigResult private constructor(val isSuccess: Boolean, val errorCode: Int, val originalError: CommandError?)
{
    companion object
    {
        const val NONE = 0
        const val UNEXPECTED = 1
        const val CONNECTION_LOST = 2
        const val UPGRADE_REQUIRED = 10

        @JvmStatic
        fun success() = AppConfigResult(true, NONE, null)

        @JvmStatic
        fun failure(error: CommandError) = AppConfigResult(false, when
        {
            error.status == 0   -> CONNECTION_LOST
            error.isStatus(426) -> UPGRADE_REQUIRED
            else                -> UNEXPECTED
        }, error)
    }
}
