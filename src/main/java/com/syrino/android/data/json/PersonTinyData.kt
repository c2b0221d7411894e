package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The least a payload says about a member: id and display name.
 */
open class PersonTinyData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
