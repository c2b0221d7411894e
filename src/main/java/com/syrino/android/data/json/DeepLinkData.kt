package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * Where a link to the community leads, as the server resolved it: the kind of thing ([targetType]:
 * space, post, member, event, bundle, ...) and its id, in which network and space, and the
 * invitation the link carries, if any.
 */
class DeepLinkData : JsonData() {
    @JvmField @SerializedName("url") var url: String = ""
    @JvmField @SerializedName("target_type") var targetType: String = ""
    @JvmField @SerializedName("target_id") var targetId: Long = -1L
    @JvmField @SerializedName("network_id") var networkId: Long = -1L
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("invite_token") var inviteToken: String = ""
    @JvmField @SerializedName("referral_token") var referralToken: String = ""
    @JvmField @SerializedName("bundle_token") var bundleToken: String = ""

    override fun isEmpty(): Boolean = targetType.isEmpty()
}
