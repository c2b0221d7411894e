package com.syrino.android.app.navigation.deeplink

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * What the server says a link points at: the network it belongs to, the kind of destination
 * ([type]) with its ID, the space it is in and, for a space, the feature to open. [webUrl] is
 * where a browser can show the link instead.
 */
class DeepLinkData : JsonData()
{
    @JvmField @SerializedName("network_id") var networkId: Long = -1
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("id") var targetId: Long = -1
    @JvmField @SerializedName("space_id") var spaceId: Long = -1
    @JvmField @SerializedName("feature") var feature: String? = null
    @JvmField @SerializedName("requires_user_session") var requiresUserSession: Boolean = true
    @JvmField @SerializedName("bundle_token") var bundleToken: String? = null
    @JvmField @SerializedName("web_url") var webUrl: String? = null

    override fun isEmpty(): Boolean = type.isEmpty()

    companion object
    {
        const val TYPE_NETWORK = "network"
        const val TYPE_SPACE = "space"
        const val TYPE_FEED = "feed"
        const val TYPE_EVENTS = "events"
        const val TYPE_MEMBER = "member"
        const val TYPE_NOTIFICATIONS = "notifications"
        const val TYPE_CONVERSATIONS = "conversations"
    }
}
