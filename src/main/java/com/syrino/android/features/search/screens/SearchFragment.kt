/*
 * Builds the search screen: a title, a search bar, a badge row for filters and sort, a divider,
 * and a phased body that switches among an instructions header, a mixed search-results list and a
 * hashtag list. Launch arguments from create are copied into SearchFragmentModel once, and the
 * sort and space-filter menus are built at that same time. The view model holds the state the
 * components share: the search bar model, the badge model, the phased container model, the current
 * sort and the space id. Headers and body are rebuilt on each onSetupComponents call from that
 * state, and each recycler picks a row binder for every result by its kind.
 */
package com.syrino.android.features.search.screens

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.consumers.ClickDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.spaces.SegmentImpl
import com.syrino.android.data.constants.PostType
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.Event
import com.syrino.android.features.search.components.SearchResultAppLinkComponent
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultCommentComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultFlexSpaceComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSegmentComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.features.search.models.SearchResultAppLinkModel
import com.syrino.android.features.search.models.SearchResultArticleModel
import com.syrino.android.features.search.models.SearchResultCommentModel
import com.syrino.android.features.search.models.SearchResultEventModel
import com.syrino.android.features.search.models.SearchResultFlexSpaceModel
import com.syrino.android.features.search.models.SearchResultPollModel
import com.syrino.android.features.search.models.SearchResultSimplePostModel
import com.syrino.android.features.search.models.SearchResultSpacePageModel
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.style.DarkWithWhiteTextSearchBarStyle
import com.syrino.android.app.component.searchbar.style.DefaultSearchBarStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.search.components.SearchInitialStateHeaderComponent
import com.syrino.android.features.search.constants.SearchSortOrderType
import com.syrino.android.features.search.constants.SearchSortType
import com.syrino.android.features.search.models.SearchInitialStateHeaderModel
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.ui.components.BadgeListComponent
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedComponentBinder
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

@FeedNavigation
class SearchFragment : FullComponentFragment(), DisableSpaceContext {
    private val recyclerComponent = RecyclerComponent(RecyclerModel())
    /**
     * One instance kept across setups, and the first body phase returns this same object every
     * time.
     */
    private val initialStateHeader = SearchInitialStateHeaderComponent(SearchInitialStateHeaderModel())
    private val titleComponent = TitleComponent(TitleModel.createFor(this))
    /**
     * Created through NewInstanceFactory, so SearchFragmentModel is built with its no-argument
     * constructor and kept as this fragment's ViewModel.
     */
    val viewModel by viewModels<SearchFragmentModel> { ViewModelProvider.NewInstanceFactory() }
    /**
     * Guards the one-time block in onSetupComponents. Because of it, later setups neither
     * overwrite a sort or space the user picked with the launch arguments nor rebuild the menus.
     */
    private var componentsSetUp = false

    ///region Component API
    override fun canBodyScroll(): Boolean {
        return false
    }
    ///endregion

    ///region SC API
    override fun getPrimarySpaceContext(): OwnableSpace {
        // Falls back to the current network when the view model's space is null or is not an
        // OwnableSpace. Member rows use this value as their space context.
        return (viewModel.space as? OwnableSpace) ?: Network.current()
    }

    ///endregion

    ///region Fragment Lifecycle
    override fun onSetupComponents() {
        if (!componentsSetUp) {
            componentsSetUp = true

            // -1 means the arguments carry no space id, which happens only when the fragment was
            // not built through create.
            viewModel.spaceId = getArgumentSafe(Args.SPACE_ID, -1L)
            viewModel.searchTerm = getArgumentSafe(Args.SEARCH_TERM, String.empty())
            viewModel.filterTagIds = getArgumentSafe(Args.FILTER_TAG_IDS, longArrayOf())

            // Relevance, newest and oldest, with the last two both keyed on creation time. The
            // sort click handler below compares the view model's sort against these same three
            // values with ==.
            val relevanceSort = SearchFragmentModel.SearchSort(SearchSortType.RELEVANCE, SearchSortOrderType.DESCENDING)
            val newestSort = SearchFragmentModel.SearchSort(SearchSortType.CREATED_AT, SearchSortOrderType.DESCENDING)
            val oldestSort = SearchFragmentModel.SearchSort(SearchSortType.CREATED_AT, SearchSortOrderType.ASCENDING)
            // The order must match the indices 0, 1 and 2 returned in onSortClickedHandler, or the
            // wrong entry would be marked as selected.
            val sortActions = arrayListOf(
                ActionWithTitle(MNString.fromStringRes(R.string.below_the_fold_question)) {
                    viewModel.sort = relevanceSort
                },
                ActionWithTitle(MNString.fromStringRes(R.string.below_the_fold_newest)) {
                    viewModel.sort = newestSort
                },
                ActionWithTitle(MNString.fromStringRes(R.string.below_the_fold_oldest)) {
                    viewModel.sort = oldestSort
                }
            )
            viewModel.onSortClickedHandler = {
                // Highlight the sort option that is currently applied
                val selectedIndex = when (viewModel.sort) {
                    relevanceSort -> 0
                    newestSort -> 1
                    oldestSort -> 2
                    else -> -1
                }
                showActionMenu(sortActions, selectedIndex)
            }

            // Read again into a local so that the originating-space action below restores the
            // launch space, even after the all-spaces action has replaced viewModel.spaceId.
            val spaceId: Long = getArgumentSafe(Args.SPACE_ID, -1L)
            val spaceFilterActions = ArrayList<ActionWithTitle>()
            // Always the first entry; it switches the search to the network's own id.
            spaceFilterActions.add(ActionWithTitle(R.string.search_all_spaces) {
                viewModel.spaceId = Network.current().id
            })
            // Offer the originating space as a filter only when it isn't the network itself
            if (spaceId != Network.current().id) {
                // viewModel.spaceId still holds the same launch value as spaceId here, and a space
                // that Spaces.get cannot find gets an empty label. Example: launched with space 42
                // while the network id is 7, the menu has two entries; launched with 7, it has
                // only the all-spaces entry.
                val spaceName = Spaces.get(viewModel.spaceId)?.name ?: String.empty()
                spaceFilterActions.add(ActionWithTitle(spaceName) {
                    viewModel.spaceId = spaceId
                })
            }
            // The menu is shown on whichever fragment the handler is given, not necessarily on
            // this one.
            viewModel.onSpaceFilterClickedHandler = { fragment ->
                fragment.showActionMenu(spaceFilterActions)
            }
        }

        // These lines run on every setup, so the instructions header always shows the name of the
        // view model's current space.
        initialStateHeader.model.text = resolveString(R.string.search_instructions)
        initialStateHeader.model.space = viewModel.space.name

        setBackgroundColor(MNColor.grey_1.ifDarkLight(MNColor.surfaceColor))
        withHeaderBackgroundColor(MNColor.grey_2.ifDarkLight(MNColor.surfaceColor).get(this))

        titleComponent.model.apply {
            setTitle(R.string.bottom_bar_search)
            toggleBottomDivider(false)
            colorStyle = TitleColorStyle.DEFAULT_DARK.ifDarkLight(TitleColorStyle.DEFAULT)
            cornerStyle = 0
            setPrimaryLeftAsDrawer()
        }
        titleComponent.attachToFragment(this)

        // The bar shares viewModel.searchBarModel, so its state lives in the view model. The hint
        // names the current space, and the term is copied from viewModel.searchTerm on each setup.
        addHeaderComponent(SearchBarComponent(viewModel.searchBarModel).also {
            viewModel.searchBarModel.apply {
                showWithFocus = false
                searchHint = MNString.fromStringRes(R.string.search_hint, viewModel.space.name)
                searchTerm = viewModel.searchTerm
                style = DarkWithWhiteTextSearchBarStyle().ifDarkLight(DefaultSearchBarStyle())
            }

        })

        addHeaderComponent(BadgeListComponent(viewModel.filterAndSortBadgeListModel).apply {
            // Every badge click goes to the view model, whose filterAndSortBadgeListModel backs
            // this list.
            model.onBadgeClickHandler = { badge -> viewModel.onBadgeClicked(badge) }

            val padding = resolveDimen(R.dimen.default_padding)
            // Three sides use default_padding, and the fourth uses default_horizontal_padding.
            withPadding(
                padding,
                padding,
                padding,
                resolveDimen(R.dimen.default_horizontal_padding)
            )
        })

        addHeaderComponent(DividerComponent.separator(
            MNColor.grey_3.ifDarkLight(MNColor.borderColor),
            true
        ))

        // Phase order: initial header, search results, hashtag results. The header is one reused
        // instance, while each recycler is built new by its factory.
        addBodyComponent(PhasedContainerComponent(viewModel.initPhasedContainerModel(listOf(
            PhasedComponentBinder.createFrom { initialStateHeader },
            PhasedComponentBinder.createFrom {
                // This factory builds the recycler new, so every search-results recycler starts
                // with the full binder list in this exact order. The isPost() binder accepts any
                // post, so it must stay after the article, space page and poll binders, or it
                // would take their posts as simple posts.
                RecyclerComponent(RecyclerModel()).apply {
                    // Members come first, and this binder takes only results for which isMember is
                    // true.
                    model.addBinder(SearchResultMemberBinder(this@SearchFragment))
                    // The other kinds in the same recycler; the simple post takes the posts of
                    // every type the ones before it leave. A selected row opens through the
                    // click dispatcher's arm of its kind.
                    model.addBinder(SearchResultBinder({ it.isPost(PostType.ARTICLE, PostType.QUIZ) },
                        { SearchResultArticleComponent(SearchResultArticleModel()).also { c -> c.model.onSelected.subscribe { ClickDispatcher(c, 22).onClick(c.rootView) } } }) { c, d -> c.model.postData = d.post })
                    // Matched by the literal type string space_page rather than by a PostType
                    // constant.
                    model.addBinder(SearchResultBinder({ it.isPost("space_page") },
                        { SearchResultSpacePageComponent(SearchResultSpacePageModel()) }) { c, d -> c.model.postData = d.post })
                    // Polls bind the post into pollData rather than postData.
                    model.addBinder(SearchResultBinder({ it.isPost(PostType.POLL) },
                        { SearchResultPollComponent(SearchResultPollModel()).also { c -> c.model.onSelected.subscribe { ClickDispatcher(c, 28).onClick(c.rootView) } } }) { c, d -> c.model.pollData = d.post })
                    model.addBinder(SearchResultBinder({ it.isPost() },
                        { SearchResultSimplePostComponent(SearchResultSimplePostModel()).also { c -> c.model.onSelected.subscribe { ClickDispatcher(c, 29).onClick(c.rootView) } } }) { c, d -> c.model.postData = d.post })
                    // Comments bind d.comment instead of the post.
                    model.addBinder(SearchResultBinder({ it.type == SearchResultData.TYPE_COMMENT },
                        { SearchResultCommentComponent(SearchResultCommentModel()).also { c -> c.model.onSelected.subscribe { ClickDispatcher(c, 23).onClick(c.rootView) } } }) { c, d -> c.model.commentData = d.comment })
                    // A new Event is wrapped around d.event on every bind.
                    model.addBinder(SearchResultBinder({ it.type == SearchResultData.TYPE_EVENT },
                        { SearchResultEventComponent(SearchResultEventModel()).also { c -> c.model.onSelected.subscribe { ClickDispatcher(c, 24).onClick(c.rootView) } } }) { c, d -> c.model.event = Event(d.event) })
                    model.addBinder(SearchResultBinder({ it.isFlexSpace },
                        { SearchResultFlexSpaceComponent(SearchResultFlexSpaceModel()) }) { c, d -> c.model.flexSpace = d.flexSpace })
                    // The model needs a segment at construction, so it starts with a SegmentImpl
                    // over a default-constructed SegmentData; each bind replaces that with
                    // SegmentImpl.from(d.segment).
                    model.addBinder(SearchResultBinder({ it.type == SearchResultData.TYPE_SEGMENT },
                        { SearchResultSegmentComponent(SearchResultSegmentComponent.Model(SegmentImpl(SegmentData()))) })
                        { c, d -> c.model.segment = SegmentImpl.from(d.segment) })
                    // App links are the last binder in the list.
                    model.addBinder(SearchResultBinder({ it.type == SearchResultData.TYPE_APP_LINK },
                        { SearchResultAppLinkComponent(SearchResultAppLinkModel()).also { c -> c.model.onSelected.subscribe { ClickDispatcher(c, 21).onClick(c.rootView) } } }) { c, d -> c.model.appLinkData = d.appLink })
                }
            },
            PhasedComponentBinder.createFrom {
                // Third phase: a new recycler whose only binder is HashtagBinder, which reads the
                // hashtag handler from this fragment's view model.
                RecyclerComponent(RecyclerModel()).apply {
                    model.addBinder(HashtagBinder(this@SearchFragment))
                }
            }
        ))))
    }
    ///endregion

    ///region Companion
    companion object {
        @JvmStatic
        fun create(spaceId: Long, searchTerm: String? = String.empty(), vararg filterTagIds: Long = longArrayOf()): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putLong(Args.SPACE_ID, spaceId)
                    putString(Args.SEARCH_TERM, searchTerm)
                    putLongArray(Args.FILTER_TAG_IDS, filterTagIds)
                }
            }
        }
    }

    /**
     * Bundle keys written by create and read back in onSetupComponents. Changing a key on one side
     * without the other drops that argument to its default.
     */
    object Args {
        const val SPACE_ID = "space_id"
        const val SEARCH_TERM = "search_term"
        /**
         * The stored key is space_filter_ids, which differs from the constant's name.
         */
        const val FILTER_TAG_IDS = "space_filter_ids"
    }
    ///endregion
}
