package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName

/**
 * A segment as the server sends it: a group of the network's members who gave the same answer to
 * one of its profile questions (custom fields).
 */
class SegmentData : SpaceData() {
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("custom_field_id") var customFieldId: Long = -1L
    @JvmField @SerializedName("member_count") var memberCount: Int = 0
}
