package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A flex space as lists that only point at it send it: its id.
 */
class FlexSpaceTinyData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L

    override fun isEmpty(): Boolean = id == -1L
}
