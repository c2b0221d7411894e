package com.syrino.android.data.constants

import com.google.gson.annotations.SerializedName

/** The kinds of object that reactions, reports and links can point at. */
enum class TargetableType
{
    @SerializedName("none") NONE,
    @SerializedName("post") POST,
    @SerializedName("comment") COMMENT,
    @SerializedName("chat") CHAT,
    @SerializedName("space") SPACE,
    @SerializedName("bundle") BUNDLE,
    @SerializedName("spaces_collection") SPACES_COLLECTION
}
