package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A member's request to be let into a space, as the server answers it when the request is made.
 */
class SpaceRequestData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("status") var status: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
