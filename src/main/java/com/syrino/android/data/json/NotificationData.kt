package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * One of the current user's notifications: what happened ([text]), where it leads ([link]) and
 * whether the user has read it.
 */
data class NotificationData(
    @SerializedName("id") val id: Long = -1,
    @SerializedName("text") val text: String = "",
    @SerializedName("link") val link: String = "",
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("is_read") val isRead: Boolean = false
) : JsonData()
{
    override fun isEmpty(): Boolean = id == -1L
}
