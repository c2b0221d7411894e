package com.syrino.android.features.indicators.data

import com.google.gson.annotations.SerializedName

/**
 * A realtime event: new coursework was posted in the course space [spaceId].
 */
data class NewCourseworkEventData(
    @SerializedName("space_id") val spaceId: Long = 0,
)
