package com.syrino.android.data.constants

import com.google.gson.annotations.SerializedName

/**
 * Who can see and join a space: anyone (PUBLIC), members approved by a host (PRIVATE), invited
 * members only (SECRET), or paying members (PAID).
 */
enum class SpacePrivacy
{
    @SerializedName("public") PUBLIC,
    @SerializedName("private") PRIVATE,
    @SerializedName("secret") SECRET,
    @SerializedName("paid") PAID,
    @SerializedName("invalid") INVALID
}
