/*
 * Wraps a FeedData entry as a feed card and picks which card subclass that entry becomes. The
 * space is read from the entry on each access rather than stored. The companion factory checks the
 * space's runtime type: a FlexSpace becomes a MemberCard or a NonMemberCard depending on its
 * membership flag, while any other space falls back to a plain SpaceCard. That fallback is built
 * by the same helper that makes empty cards.
 */
package com.syrino.android.features.feed.cards.space

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.json.FeedData
import com.syrino.android.extensions.toFancyString
import com.syrino.android.features.feed.cards.space.member.MemberCard
import com.syrino.android.features.feed.cards.space.nonmember.NonMemberCard
import com.syrino.android.features.feed.models.FeedCard

open class SpaceCard(feedData: FeedData) : FeedCard(feedData) {
    /**
     * This is a getter, not a stored copy, so it always returns whatever space feedData holds at
     * the moment of the call.
     */
    val space: Space get() = feedData.space

    override fun toString(): String {
        // A linked map keeps the fields in the order written here, and the class name shows which
        // subclass create chose.
        return String.toFancyString(
            linkedMapOf(
                "Feed ID"    to feedData.id,
                "Space Name" to space.name,
                "Class Type" to javaClass.simpleName,
            )
        )
    }

    companion object {
        /**
         * JvmOverloads also gives Java callers a no-argument version that builds a new default
         * FeedData.
         */
        @JvmStatic @JvmOverloads
        fun empty(feedData: FeedData = FeedData()) = SpaceCard(feedData)

        /**
         * For example, a FlexSpace with isMember true yields a MemberCard and with false a
         * NonMemberCard. A Network, LiveSpace or Segment yields a plain SpaceCard for the same
         * feedData.
         */
        @JvmStatic fun create(feedData: FeedData): SpaceCard {
            return when (val space = feedData.space) {
                is FlexSpace -> if (space.isMember) {
                    MemberCard(feedData)
                } else {
                    NonMemberCard(feedData)
                }
                is Network, is LiveSpace, is Segment -> empty(feedData)
                // Branches are tried in order, so these sentinels reach here only if no type check
                // above matched them; any other space gets the plain card too.
                Network.EMPTY,
                FlexSpace.EMPTY,
                LiveSpace.EMPTY,
                Space.EMPTY,
                NonOwnableSpace.EMPTY,
                OwnableSpace.EMPTY -> empty(feedData)
                else -> empty(feedData)
            }
        }
    }
}
