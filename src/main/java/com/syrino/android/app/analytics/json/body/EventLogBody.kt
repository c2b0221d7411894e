package com.syrino.android.app.analytics.json.body

import com.google.gson.annotations.SerializedName

/**
 * One entry of the app's event log, as Gson writes it to the server: the event's name, what the
 * user did ([action]) to which object, and where. Only [name] and [action] are required.
 */
data class EventLogBody(
    @SerializedName("name")
    val name: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("object_type")
    val objectType: String? = null,
    @SerializedName("object_id")
    val objectId: String? = null,
    @SerializedName("secondary_object_type")
    val secondaryObjectType: String? = null,
    @SerializedName("secondary_object_id")
    val secondaryObjectId: String? = null,
    @SerializedName("screen_name")
    val screenName: String? = null,
    @SerializedName("medium")
    val medium: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("space_id")
    val spaceId: Long? = null
)
