/*
 * Holds the move-post screen's state: the title, search bar and list models, the post being moved,
 * and the paged tag search results. A new search term clears the results, which resets paging to
 * page 1 and marks the recycler dirty. fetchNext then asks for 20 tags per page for the post's
 * owning space and type under the current term. It appends each page until an empty one sets
 * hasNext to false. post must be set before fetching, since every request reads it.
 * signalSpaceClicked shows a confirmation dialog whose confirm action runs the caller's
 * onPostMoved.
 */
package com.syrino.android.features.content.posts.moving.fragments

import androidx.lifecycle.ViewModel
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.component.searchbar.style.DefaultSearchBarStyle
import com.syrino.android.app.component.searchbar.style.LightSearchBarStyle
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.InfiniteLoadStrategy
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.generic.LegacyListIndexablePageableModel
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import timber.log.Timber

class MovePostFragmentModel : ViewModel() {
    val titleModel = TitleModel().apply {
        toggleBottomDivider(false)
        colorStyle = TitleColorStyle.DEFAULT
        setTitle(R.string.move)
    }

    val searchBarModel = SearchBarModel().apply {
        style = ifDarkLight(
            LightSearchBarStyle(),
            DefaultSearchBarStyle()
        )
        // Any new search term empties the results, so the next fetch restarts from page 1 with
        // that term.
        onNewSearchTermListener = {
            searchResults.clear()
        }
        setSearchHint(R.string.sbhm_space_or_tag)
    }

    /**
     * It is declared after searchBarModel, but the listener reads it only when invoked, after
     * construction has finished.
     */
    val searchResults = SearchResults()

    val recyclerModel = RecyclerModel()

    /**
     * The fragment sets this from its arguments. fetchNext reads its owning space id and post
     * type.
     */
    var post: PostCard = PostCard.empty()

    fun signalSpaceClicked(
        handler: SubscriptionHandler,
        space: Tag,
        onPostMoved: MNAction
    ) {
        // The dialog is created before the builder so both action lambdas can dismiss it.
        val dialog = LegacySmallDialog()

        SmallDialogBuilder(dialog).apply {
            withTitle(R.string.sap_move_confirmation_title)
            // The subtitle is formatted with the space's name and the post's friendly type name.
            withSubtitle(
                MNString.fromStringRes(
                    R.string.space_move_confirmation_description,
                    space.name,
                    post.postTypeFriendly
                )
            )
            // Confirming runs the caller's callback first and then dismisses the dialog.
            addAction(ActionWithTitle(R.string.space_move_confirm, { _ ->
                onPostMoved.run()
                dialog.dismiss()
            }, false))
            // Cancel only dismisses; onPostMoved is not called.
            addAction(ActionWithTitle(R.string.global_modal_action_cancel, { _ ->
                dialog.dismiss()
            }, false))
            show()
        }
    }

    companion object {}

    /**
     * This is an inner class so it can read post, searchBarModel and recyclerModel from the
     * enclosing model.
     */
    inner class SearchResults : LegacyListIndexablePageableModel<Tag>() {
        /**
         * This is a 1-based page counter that advances after every successful response, empty ones
         * included.
         */
        private var page = 1
        override val loadStrategy: InfiniteLoadStrategy
            get() = InfiniteLoadStrategy.FORWARD

        /**
         * Set to false by an empty page and set back to true by clear.
         */
        override var hasNext = true

        override val hasPrevious = false

        /**
         * Example: a first response of 20 tags moves page from 1 to 2, appends 20 items and
         * reports 20. A following empty response moves page to 3, sets hasNext to false and
         * reports 0.
         */
        fun applyPage(results: SearchResults, onSuccess: MNConsumer<Int>, tagsList: ListData<TagData>) {
            results.page++

            if (tagsList.isNotEmpty()) {
                results.items.addAll(tagsList.items.map {
                    Tag.create(it)
                })
            } else {
                results.hasNext = false
            }

            onSuccess.accept(tagsList.size())
        }

        /**
         * The base list is cleared before paging is reset. markDirty makes the recycler redraw the
         * now-empty list.
         */
        override fun clear() {
            super.clear()
            page = 1
            hasNext = true
            recyclerModel.markDirty()
        }

        override fun fetchNext(
            handler: SubscriptionHandler,
            onSuccess: MNConsumer<Int>,
            onError: MNConsumer<CommandError>
        ) {
            // The request sends the owning space id as a one-element array, the post type, the
            // current search term, the current page and a page size of 20. Errors leave page
            // unchanged, so a retry asks for the same page again.
            NetworkPresenter.getTags(
                handler,
                longArrayOf(post.owningSpaceId),
                post.postType,
                false,
                searchBarModel.getSearchTerm(),
                page,
                20,
                { tagsList ->
                    applyPage(this, onSuccess, tagsList)
                },
                { error -> onError.accept(error) })
        }

        override fun fetchPrevious(
            handler: SubscriptionHandler,
            onSuccess: MNConsumer<Int>,
            onError: MNConsumer<CommandError>
        ) {
            // Loading runs forward only, so this just logs and reports zero items.
            Timber.e("Not Supported: Fetch Previous Invoked")

            onSuccess.accept(0)
        }
    }
}
