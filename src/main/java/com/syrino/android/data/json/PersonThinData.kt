package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The few fields of a member that other objects embed: id, name and avatar.
 */
open class PersonThinData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("first_name") var firstName: String = ""
    @JvmField @SerializedName("last_name") var lastName: String = ""
    @JvmField @SerializedName("avatar_url") var avatarUrl: String = ""

    fun getFullName(): String = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    override fun isEmpty(): Boolean = id == -1L
}
