package com.syrino.android.features.feed.cards.prompt.profile.location

import androidx.compose.runtime.mutableStateListOf
import app.location.prompt.NearbyMembersFetch
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.shared.Avatar

/**
 * The members suggested once the location prompt is complete: the avatars of the members near the
 * member, a page at a time.
 */
class LargeLocationPromptCardSuggestedMembersModel : IndexablePageableModel<Avatar>
{
    /** The avatars loaded so far; the fetch adds each page to it. */
    val items = mutableStateListOf<Avatar>()

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy {
        NearbyMembersFetch(this).fetch() as? PageLoadResult ?: PageLoadResult.NoOp
    }

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val count: Int
        get() = items.size

    override fun getItem(index: Int): Avatar = items[index]

    override fun getItemPosition(item: Avatar): Int = items.indexOf(item)

    override fun iterator(): Iterator<Avatar> = items.iterator()

    override fun clear()
    {
        items.clear()
        nextPageLoadStrategy.clear()
    }
}

/** The complete location prompt's suggested members, under the name its loaders use. */
typealias CompleteSuggestedMembersModel = LargeLocationPromptCardSuggestedMembersModel
