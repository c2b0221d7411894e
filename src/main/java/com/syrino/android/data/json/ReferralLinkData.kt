package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The current member's referral link into a space.
 */
class ReferralLinkData : JsonData() {
    @JvmField @SerializedName("referral_link") var referralLink: String = ""

    override fun isEmpty(): Boolean = referralLink.isEmpty()
}
