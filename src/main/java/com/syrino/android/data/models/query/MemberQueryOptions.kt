package com.syrino.android.data.models.query

import java.io.Serializable

/**
 * Which members a member list asks for: the presence filters (for example `hosts_moderators`)
 * the server narrows the list with.
 */
class MemberQueryOptions private constructor(val filters: List<String>) : Serializable
{
    /**
     * The options as query parameters of a member list request.
     */
    fun toQuery(): Map<String, Any?> = mapOf("filter" to filters.takeIf { it.isNotEmpty() })

    companion object
    {
        @JvmStatic
        fun create(vararg filters: String?): MemberQueryOptions =
            MemberQueryOptions(filters.filterNotNull().filter { it.isNotBlank() })
    }
}
