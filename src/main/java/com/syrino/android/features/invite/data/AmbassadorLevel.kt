package com.syrino.android.features.invite.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * One ambassador (referral reward) level of a network: how many referrals reach it and what it
 * rewards. [customRewardData] is set when the host wrote their own reward.
 */
class AmbassadorLevel : JsonData()
{
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("image_url") var imageUrl: String = ""
    @JvmField @SerializedName("reward") var reward: String = ""
    @JvmField @SerializedName("minimum_referral") var minimumReferral: Int = 0
    @JvmField @SerializedName("is_achieved") var isAchieved: Boolean = false
    @JvmField @SerializedName("custom_reward") var customRewardData: CustomRewardData = CustomRewardData()

    override fun isEmpty(): Boolean = id == -1L

    /**
     * A reward the host wrote: their message to the member who reaches the level.
     */
    class CustomRewardData : JsonData()
    {
        @JvmField @SerializedName("host_message") var hostMessage: String = ""

        override fun isEmpty(): Boolean = hostMessage.isBlank()
    }
}
