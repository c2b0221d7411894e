package com.syrino.android.features.feed.cards.space.member

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.space.SpaceCard

/**
 * Feed card of a flex space the user is a member of.
 */
class MemberCard(feedData: FeedData) : SpaceCard(feedData)
