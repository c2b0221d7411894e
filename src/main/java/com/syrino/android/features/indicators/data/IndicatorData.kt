package com.syrino.android.features.indicators.data

/**
 * The activity indicators of one space, as the server reports them.
 */
data class IndicatorData(
    val spaceId: Long = 0,
    val lastSeenFeedIds: List<String> = emptyList(),
    val hasNewEvents: Boolean = false,
    val hasNewCoursework: Boolean = false,
    val unreadMessageCount: Int = 0
)
