package com.syrino.android.features.gamification.data

import com.google.gson.annotations.SerializedName

/**
 * One day of a member's streak: whether that day was credited.
 */
class StreakDayData {
    @JvmField @SerializedName("credited") var credited: Boolean = false
}
