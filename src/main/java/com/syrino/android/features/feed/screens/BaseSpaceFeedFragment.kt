package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.shared.QuickPostEntryComponent
import com.syrino.android.features.content.shared.QuickPostEntryModel
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.SpaceFeedFilter
import com.syrino.android.features.feed.query.SpaceFeedQuery

/**
 * The feed of a space (or of the network), optionally narrowed to a [secondarySpace]. Above the
 * feed, members who may post find the field that starts a quick post.
 */
abstract class BaseSpaceFeedFragment : BaseFeedFragment() {

    /**
     * The tag or segment the feed is narrowed to.
     */
    open val secondarySpace: NonOwnableSpace
        get() = NonOwnableSpace.EMPTY

    var filter: SpaceFeedFilter = SpaceFeedFilter()
        private set

    val headerComponent = QuickPostEntryComponent(QuickPostEntryModel())

    override fun onCreateFeedQuery(): FeedQuery {
        val space = primarySpaceContext
        filter = SpaceFeedFilter(space.feedFeature.defaultFeedSortId)
        return SpaceFeedQuery.create(space, secondarySpace, filter)
    }

    override fun onRefreshTitleComponent() {
        val space: OwnableSpace = primarySpaceContext
        titleComponent.model.setTitle(MNString.fromString(space.name)) { onSeeMoreClicked() }
        titleComponent.model.setThemeContext(space.theme)
    }

    override fun onSetupHeaderComponents() {
        val space = primarySpaceContext
        headerComponent.model.apply {
            this.space = space
            setColorFromThemeHeader(space.theme)
            toggleGone(!space.allowNativeCompose())
        }
        addHeaderComponent(headerComponent)
    }

    /**
     * Opens the about page of the feed's space.
     */
    fun onSeeMoreClicked() {
        ContentController.selectSpaceForAboutPopup(primarySpaceContext).go()
    }
}
