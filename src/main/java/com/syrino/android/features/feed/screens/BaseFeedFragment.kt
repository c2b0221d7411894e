package com.syrino.android.features.feed.screens

import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.VerticalAlignmentStyle
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.shared.FeedBinder
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.feed.shared.FeedModel
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * A screen showing one feed under a title. Subclasses say which feed ([onCreateFeedQuery]), where
 * it is ([getHostContext]), what the title shows ([onRefreshTitleComponent]) and what shows while
 * the feed is empty ([onCreateEmptyFeedComponent]). A feed that may have changed on the server is
 * loaded again when the screen shows.
 */
abstract class BaseFeedFragment : FullComponentFragment(), FeedScreenHost {

    val titleComponent: TitleComponent by lazy { TitleComponent(TitleModel.createFor(this)) }

    val feedModel = FeedModel()

    val feedComponent: FeedComposite = FeedComposite(feedModel)

    lateinit var feedInstance: FeedInstance
        private set

    /**
     * Shows the feed of [query] in place of the one shown, loaded from its first page.
     */
    fun switchFeed(query: FeedQuery) {
        feedInstance = Feed.getOrCreateFeedInstance(query)
        feedModel.feedInstance = feedInstance
        feedComponent.markDirty()
        feedComponent.refresh()
    }

    /**
     * Where the empty state sits in the screen.
     */
    open val emptySpaceAlignment: Int
        get() = VerticalAlignmentStyle.TOP

    /**
     * Reads the fragment's arguments, before the feed is made.
     */
    open fun onParseArguments() {}

    abstract fun onCreateFeedQuery(): FeedQuery

    open fun onCreateEmptyFeedComponent(): BaseComponent<*, *> =
        TextComponent(TextModel().setText(MNString.fromStringRes(R.string.feed_empty)))

    open fun onRefreshTitleComponent() {}

    /**
     * Adds what the screen shows above the feed, below the title.
     */
    open fun onSetupHeaderComponents() {}

    override fun canBodyScroll(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onParseArguments()
        feedInstance = Feed.getOrCreateFeedInstance(onCreateFeedQuery())
        FeedBinder.registerFeedBinders(this, feedModel.binders)
        feedModel.feedInstance = feedInstance
    }

    override fun onSetupComponents() {
        addHeaderComponent(titleComponent)
        onRefreshTitleComponent()
        titleComponent.markDirty()
        onSetupHeaderComponents()
        feedModel.setEmptyStateComponent(onCreateEmptyFeedComponent())
        feedModel.setEmptyStateAlignment(emptySpaceAlignment)
        addBodyComponent(feedComponent)
    }

    override fun onResume() {
        super.onResume()
        if (feedInstance.isStale && !feedInstance.isLoading) {
            feedComponent.refresh()
        }
    }
}
