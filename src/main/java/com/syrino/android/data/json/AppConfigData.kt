package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The app's configuration as the server sends it at boot.
 */
class AppConfigData : JsonData() {
    @JvmField @SerializedName("primary_network_id") var primaryNetworkId: Long = -1L
    @JvmField @SerializedName("maintenance_message_url") var maintenanceMessageUrl: String = ""
    @JvmField @SerializedName("boot_message") var bootMessage: String = ""
    @JvmField @SerializedName("conversation_page_size") var conversationPageSize: Int = 20
    @JvmField @SerializedName("new_activity_throttle_seconds") var newActivityThrottleSeconds: Long = 60
    @JvmField @SerializedName("server_time") var serverTime: String = ""

    override fun isEmpty(): Boolean = primaryNetworkId == -1L
}
