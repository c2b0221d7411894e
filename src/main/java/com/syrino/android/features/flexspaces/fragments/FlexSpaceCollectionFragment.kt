package com.syrino.android.features.flexspaces.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.space.FlexSpaceCollectionData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.content.posts.moving.components.SpaceListItemModel
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The flex spaces of a collection of the network, one row each; a tap opens the space. Pulling
 * the list down loads the spaces again.
 */
class FlexSpaceCollectionFragment : MBFragment()
{
    /** The collection listed, from the "collection" argument. */
    val collection: FlexSpaceCollection by lazy {
        FlexSpaceCollection(requireArguments().getSerializable(ARG_COLLECTION) as FlexSpaceCollectionData)
    }

    /** The collection's spaces, loaded (or fetched when not known yet) in the collection's order. */
    private val spaces = CollectionSpaces()

    val recyclerModel = RecyclerModel()
    val recyclerComponent = RecyclerComponent(recyclerModel)

    /** The list's component. */
    val recycler: RecyclerComponent
        get() = recyclerComponent

    val componentAdapterLazy: Lazy<ComponentAdapter> = lazy {
        ComponentAdapter.create(lifecycleScope, spaces, requireContext()).registerComponentBinder(
            object : ComponentBinder<FlexSpace, SpaceListItemComponent>
            {
                override fun canBind(data: FlexSpace): Boolean = true

                override fun createComponent(): SpaceListItemComponent = SpaceListItemComponent(SpaceListItemModel())

                override fun populateComponent(component: SpaceListItemComponent, data: FlexSpace)
                {
                    component.model.avatarUrl = data.getAvatarUrl(requireContext())
                    component.model.name = data.name
                    component.model.onClickHandler = { sendNavigationCommand(NavigateToSpace(data.id)) }
                }
            })
    }

    val componentAdapter: ComponentAdapter
        get() = componentAdapterLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        recyclerModel
            .setAdapter(componentAdapter)
            .setLayoutManager(LinearLayoutManager(requireContext()))
            .setSwipeToRefreshEnabled(true)
            .setOnRefreshListener {
                componentAdapter.forceRefresh({ recyclerComponent.toggleRecyclerRefreshing(false) }, { error ->
                    recyclerComponent.toggleRecyclerRefreshing(false)
                    DialogUtil.showError(error)
                })
            }
        // The list's adapter reaches the RecyclerView when the component renders.
        return recyclerComponent.createView(inflater, container).also { recyclerComponent.renderAndPopulate() }
    }

    /**
     * Tells the views holding the list whether they may take touches over ([parentMayIntercept]),
     * or must leave them to the list while it scrolls.
     */
    fun invokeNotifyParentOfChildScrollState(parentMayIntercept: Boolean)
    {
        view?.parent?.requestDisallowInterceptTouchEvent(!parentMayIntercept)
    }

    /** The spaces of the collection, all in one page. */
    private inner class CollectionSpaces : ListIndexablePageableModel<FlexSpace>()
    {
        override val previousPageLoadStrategy: PageLoadStrategy? = null

        override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { load() }

        override fun getItemId(item: FlexSpace): String = item.id.toString()

        override fun clear()
        {
            super.clear()
            nextPageLoadStrategy.clear()
        }

        private suspend fun load(): PageLoadResult
        {
            val loaded = mutableListOf<FlexSpace>()
            for (spaceId in collection.data.spaceIds)
            {
                val known = Spaces.get(spaceId) as? FlexSpace
                val space = known ?: suspendCoroutine<FlexSpace?> { continuation ->
                    FlexSpace.getOrFetch(this@FlexSpaceCollectionFragment, spaceId, null, null,
                                         { continuation.resume(it) }, { continuation.resume(null) })
                }
                // A space that cannot be loaded (left, or hidden from the member) is not listed.
                if (space != null) loaded.add(space)
            }
            items.addAll(loaded)
            return PageLoadResult.Success(loaded.size, true)
        }
    }

    companion object
    {
        private const val ARG_COLLECTION = "collection"

        /** The spaces of [collection]. */
        @JvmStatic
        fun create(collection: FlexSpaceCollection): FlexSpaceCollectionFragment =
            FlexSpaceCollectionFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_COLLECTION, collection.data) }
            }
    }
}
