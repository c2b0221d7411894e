package com.syrino.android.features.feed.cards.prompt.pelnorel

import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.feed.models.FeedCard

/**
 * A feed card of members to get to know (the face explorer): their faces, one of which the member
 * picks to see who they are and follow them or write to them.
 */
class PelnoRelCard(feedData: FeedData) : FeedCard(feedData)
{
    /** The members shown, in order. */
    fun getUsers(): MutableList<MemberData> = feedData.users
}
