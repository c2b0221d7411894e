package com.syrino.android.features.invite.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * Where the member stands in the network's ambassador (referral reward) levels: the level reached
 * and whether it was reached since the member last saw it.
 */
class AmbassadorProgressData : JsonData() {
    @JvmField @SerializedName("current_level") var currentLevel: Int = 0
    @JvmField @SerializedName("new_level_reached") var newLevelReached: Boolean = false

    override fun isEmpty(): Boolean = currentLevel == 0
}
