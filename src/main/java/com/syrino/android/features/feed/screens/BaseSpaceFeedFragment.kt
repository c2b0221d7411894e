package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.shared.QuickPostEntryComponent
import com.syrino.android.features.content.shared.QuickPostEntryModel
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.SpaceFeedFilter
import com.syrino.android.features.feed.query.SpaceFeedQuery
import java.io.Serializable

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
        // A feed that offers filters and sorts opens them from the title; the sheet's result comes
        // back to the feed, also when it shows in a tab of its space.
        if (space.feedFeature.hasFeedSorts()) {
            titleComponent.model.setPrimaryRightIcon(R.drawable.ic_filter) {
                FragmentNavigator.showFragmentForResult(FeedQueryFragment.newInstance(space, secondarySpace, feedInstance, filter.snapshot()), this)
            }
        }
    }

    /**
     * The filter sheet hands back the filters and the sort the member chose: the feed shows them.
     */
    override fun onFragmentResult(requestId: String, result: Serializable?) {
        val chosen = result as? SpaceFeedFilter ?: return
        filter = chosen
        switchFeed(SpaceFeedQuery.create(primarySpaceContext, secondarySpace, chosen))
    }

    override fun onSetupComponents() {
        super.onSetupComponents()
        // The filter sheet shows in a popup over this screen, which does not resume when the popup
        // closes: the sheet's result is taken then.
        addBroadcastObserver("event:ui:full_dialog_dismiss") { deliverPendingResults() }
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
