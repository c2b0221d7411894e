package com.syrino.android.features.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.extensions.empty
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.constants.SearchSortOrderType
import com.syrino.android.features.search.constants.SearchSortType
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.BadgeListModel
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedComponentBinder
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment
import java.io.Serializable
import timber.log.Timber

/**
 * State of the search screen: what is searched ([searchBarModel]), where ([spaceId]), in which
 * order ([sort]) and under which tags ([filterTagIds]), and which of its phases is shown: the
 * initial header, the results of the search term, or the space's highlighted hashtags while no term
 * is typed.
 */
class SearchFragmentModel : ViewModel() {

    /**
     * An order of the results: what they are sorted by, and in which direction.
     */
    data class SearchSort(val type: SearchSortType, val order: SearchSortOrderType) : Serializable

    var spaceId: Long = -1L
        set(value) {
            field = value
            highlightedHashtags.spaceId = value
            onSearchArgumentsChanged()
        }

    /**
     * The space searched; the current network when [spaceId] names no loaded space.
     */
    val space: Space
        get() = Spaces.get(spaceId) ?: Network.current()

    /**
     * The term the screen opened with; it is put in the search bar and searched.
     */
    var searchTerm: String = String.empty()
        set(value) {
            field = value
            searchBarModel.setSearchTerm(value)
            onSearchArgumentsChanged()
        }

    var filterTagIds: LongArray = longArrayOf()
        set(value) {
            field = value
            onSearchArgumentsChanged()
        }

    var sort: SearchSort = SearchSort(SearchSortType.RELEVANCE, SearchSortOrderType.DESCENDING)
        set(value) {
            field = value
            onSearchArgumentsChanged()
        }

    /** Runs when the sort badge is tapped. */
    var onSortClickedHandler: ((BadgeModel) -> Unit)? = null

    /** Runs, with the fragment shown, when the space filter badge is tapped. */
    var onSpaceFilterClickedHandler: ((MBFragment) -> Unit)? = null

    val searchBarModel: SearchBarModel = SearchBarModel().setOnNewSearchTermListener { onSearchArgumentsChanged() }

    val filterAndSortBadgeListModel: BadgeListModel by lazy { BadgeListModel().setBadges(createBadges()) }

    @JvmField
    val hashtagsDelegate: GetHighlightedHashtagsUseCase = GetHighlightedHashtagsUseCaseImpl(HashtagsServiceImpl())

    private val highlightedHashtags: HighlightedHashtags by lazy {
        HighlightedHashtags(PagePaginator(AppConfig.highlightedHashtagPageSize), hashtagsDelegate)
    }

    /**
     * A tap on a highlighted hashtag searches for it.
     */
    val hashtagSelectedHandler: MNConsumer<String> = MNConsumer { hashtag ->
        LegacyAnalytics.sendEvent("hashtag_search_suggestion_click", "click", "search_suggestions_dropdown", "search")
        searchBarModel.setSearchTerm(hashtag)
        // The new term is marked dirty so the search bar picks it up.
        searchBarModel.markDirty()
        onSearchArgumentsChanged()
    }

    /**
     * The list of the results phase currently built; a new one is made each time that phase is
     * shown.
     */
    var resultsModel: RecyclerModel = RecyclerModel()
        private set

    private var phasedContainerModel: PhasedContainerModel? = null
    private var hashtagsFetched = false

    fun getCurrentSearchSortType(): SearchSort = sort

    /**
     * The container of the screen's phases, in the order: initial header, results, highlighted
     * hashtags. The lists of the last two are given their pages here.
     */
    fun initPhasedContainerModel(phases: List<PhasedComponentBinder>): PhasedContainerModel {
        val wired = phases.mapIndexed { index, binder ->
            when (index) {
                PHASE_RESULTS -> PhasedComponentBinder {
                    binder.createComponent().also { component ->
                        val recycler = (component as RecyclerComponent).model as RecyclerModel
                        recycler.setAdapter(ComponentAdapter.create(viewModelScope, SearchResults, MBApplication.getContext()))
                        resultsModel = recycler
                    }
                }
                PHASE_HASHTAGS -> PhasedComponentBinder {
                    binder.createComponent().also { component ->
                        val recycler = (component as RecyclerComponent).model as RecyclerModel
                        recycler.setAdapter(
                            ComponentAdapter.create(viewModelScope, highlightedHashtags, MBApplication.getContext()).apply {
                                onPaginationResult = MNConsumer { onHighlightedHashtagFetch() }
                            })
                    }
                }
                else -> binder
            }
        }
        return PhasedContainerModel(wired).also {
            phasedContainerModel = it
            refreshFilterState()
        }
    }

    /**
     * The badges above the results: the sort in use, and the space searched.
     */
    fun createBadges(): List<BadgeModel> {
        val sortTitle = when (sort) {
            SearchSort(SearchSortType.CREATED_AT, SearchSortOrderType.DESCENDING) -> R.string.below_the_fold_newest
            SearchSort(SearchSortType.CREATED_AT, SearchSortOrderType.ASCENDING) -> R.string.below_the_fold_oldest
            else -> R.string.below_the_fold_question
        }
        val spaceTitle = if (spaceId == Network.current().id) MNString.fromStringRes(R.string.search_all_spaces)
                         else MNString.fromString(space.name)
        return listOf(
            BadgeModel.createBasicUnifiedFilter(MNString.fromStringRes(sortTitle)).apply { tag = TAG_SORT },
            BadgeModel.createBasicUnifiedFilter(spaceTitle).apply { tag = TAG_SPACE_FILTER },
        )
    }

    fun onBadgeClicked(badge: BadgeModel) {
        // Badges with any other tag, or with no handler set, are ignored.
        when (badge.tag) {
            TAG_SORT -> onSortClickedHandler?.invoke(badge)
            TAG_SPACE_FILTER -> FragmentNavigator.getCurrentFragment()?.let { onSpaceFilterClickedHandler?.invoke(it) }
        }
    }

    /**
     * Shows the phase that fits what is searched: the results for a term, else the highlighted
     * hashtags until they turn out to be none, then the initial header.
     */
    fun refreshFilterState() {
        val container = phasedContainerModel ?: return
        val phase = when {
            searchBarModel.hasSearchTerm -> PHASE_RESULTS
            !hashtagsFetched || highlightedHashtags.count > 0 -> PHASE_HASHTAGS
            else -> PHASE_INITIAL
        }
        if (container.currentPhaseIndex != phase) container.switchToPhase(phase)
    }

    fun onHighlightedHashtagFetch() {
        hashtagsFetched = true
        refreshFilterState()
    }

    /**
     * Searches again with the term of the search bar, the space, the sort and the tag filter; a
     * blank term clears the results.
     */
    private fun onSearchArgumentsChanged() {
        val term = searchBarModel.searchTerm
        SearchResults.setSortAndFilter(sort.type, sort.order, filterTagIds)
        if (term.isNotBlank()) {
            Timber.d("Refreshing Search Results to reflect current search arguments: $term, $spaceId")
            SearchResults.setSearchTermAndSpaceId(term, spaceId)
        } else {
            SearchResults.clear()
        }
        resultsModel.notifyDataSetChanged()
        filterAndSortBadgeListModel.setBadges(createBadges())
        refreshFilterState()
        filterAndSortBadgeListModel.markDirty()
        resultsModel.markDirty()
    }

    override fun onCleared() {
        SearchResults.clear()
        super.onCleared()
    }

    private companion object {
        const val PHASE_INITIAL = 0
        const val PHASE_RESULTS = 1
        const val PHASE_HASHTAGS = 2
        const val TAG_SORT = "sort"
        const val TAG_SPACE_FILTER = "space_filter"
    }
}
