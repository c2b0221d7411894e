/*
 * Shows the member's saved posts through the shared feed screen. It supplies the saved-posts
 * query, the SAVED host context, the title and an empty-state text, and BaseFeedFragment does the
 * loading and the showing. Tapping the title scrolls the list back to the top.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.SavedPostsFeedQuery
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The posts the member saved, the latest saved first.
 */
class SavedPostsFragment : BaseFeedFragment() {

    companion object {
        @JvmStatic
        fun create(): SavedPostsFragment = SavedPostsFragment()
    }

    override fun getHostContext(): Int = FeedContext.SAVED

    override fun onCreateFeedQuery(): FeedQuery = SavedPostsFeedQuery()

    override fun onRefreshTitleComponent() {
        titleComponent.model.setTitle(MNString.fromStringRes(R.string.saved_posts_title)) { feedComponent.scrollToTop() }
    }

    /**
     * Shown in place of the list while the feed has no cards.
     */
    override fun onCreateEmptyFeedComponent(): BaseComponent<*, *> =
        TextComponent(TextModel().setText(MNString.fromStringRes(R.string.saved_posts_empty)))

    /**
     * Every visit loads the saved posts again, as posts are saved from other screens.
     */
    override fun onResume() {
        // Marked stale before super.onResume runs, so the base screen already sees a stale feed
        // when it resumes.
        feedInstance.signalCollectionStale()
        super.onResume()
    }
}
