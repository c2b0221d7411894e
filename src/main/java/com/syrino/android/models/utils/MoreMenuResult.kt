package com.syrino.android.models.utils

import java.io.Serializable

/**
 * What the user chose in a "more" menu: [menuAction] is the number of the chosen action (each menu
 * numbers its own actions); the default result means nothing was chosen.
 */
data class MoreMenuResult(val menuAction: Int = NONE) : Serializable
{
    companion object
    {
        const val NONE = -1

        @JvmStatic
        fun create(menuAction: Int): MoreMenuResult = MoreMenuResult(menuAction)
    }
}
