package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * An invitation as an invite link carries it: who invited, to which network or space, and the role
 * the invited person takes there.
 */
class InviteData : JsonData() {
    @JvmField @SerializedName("token") var token: String = ""
    @JvmField @SerializedName("inviter") var inviter: PersonThinData = PersonThinData()
    @JvmField @SerializedName("network_id") var networkId: Long = -1L
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("role") var role: String = ""
    @JvmField @SerializedName("email") var email: String = ""
    @JvmField @SerializedName("recipient_first_name") var recipientFirstName: String = ""
    @JvmField @SerializedName("recipient_last_name") var recipientLastName: String = ""
    /** Whether the invited person joins without paying for the network. */
    @JvmField @SerializedName("skip_network_payment") var skipNetworkPayment: Boolean = false

    override fun isEmpty(): Boolean = token.isBlank()
}
