/*
 * Builds a space feed narrowed to a secondary space. Both spaces travel in the fragment's
 * arguments and are read back in onParseArguments, which the base class calls in onCreate before
 * it asks for the feed query.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.feed.constants.FeedContext

/**
 * The feed of a space narrowed to a tag or segment of it.
 */
@FeedNavigation
class ContextualFeedFragment : BaseSpaceFeedFragment() {

    companion object {
        /**
         * The posts of [space] that carry [secondarySpace].
         */
        @JvmStatic
        fun createDoubleFiltered(space: OwnableSpace, secondarySpace: NonOwnableSpace): ContextualFeedFragment =
            ContextualFeedFragment().apply {
                // Keeps any arguments already set and adds the two spaces under the keys that
                // onParseArguments reads.
                arguments = (arguments ?: Bundle()).apply {
                    putSerializable("space", space)
                    putSerializable("secondary_space", secondarySpace)
                }
            }
    }

    private lateinit var space: OwnableSpace
    private lateinit var narrowedTo: NonOwnableSpace

    override val secondarySpace: NonOwnableSpace
        get() = narrowedTo

    override fun onParseArguments() {
        // Missing arguments fall back to the EMPTY spaces, so both lateinit fields are set before
        // onCreateFeedQuery and secondarySpace read them.
        space = getArgumentSafe("space", OwnableSpace.EMPTY)
        narrowedTo = getArgumentSafe("secondary_space", NonOwnableSpace.EMPTY)
    }

    override fun getHostContext(): Int = FeedContext.SPACE

    override fun getPrimarySpaceContext(): OwnableSpace = space
}
