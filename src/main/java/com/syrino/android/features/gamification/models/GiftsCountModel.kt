package com.syrino.android.features.gamification.models

/**
 * How many of each gift a member holds, keyed by the gift definition id.
 */
class GiftsCountModel(
    val giftCountByDefinitionId: Map<Long, Int> = emptyMap(),
)
