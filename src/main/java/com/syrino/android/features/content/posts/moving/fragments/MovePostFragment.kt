/*
 * Shows a popup that lists the spaces a post can be moved into, filtered by a search bar. The post
 * comes from the arguments under "post_card", which createForPost writes. The title, search bar
 * and list models live in the view model, so they outlast the view. Each Tag in the view model's
 * search results is bound to a SpaceListItemComponent. A click opens the view model's confirmation
 * dialog, and only a confirmed move turns off the empty state and clears this fragment.
 */
package com.syrino.android.features.content.posts.moving.fragments

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.content.posts.moving.components.SpaceListItemModel
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment
import java.io.Serializable

class MovePostFragment : FullComponentFragment(), DisableSpaceContext {
    val viewModel: MovePostFragmentModel by viewModels()
    private val titleComponent by lazy { TitleComponent(viewModel.titleModel) }

    private val searchBarComponent by lazy { SearchBarComponent(viewModel.searchBarModel) }
    private val recyclerComponent by lazy { RecyclerComponent(viewModel.recyclerModel) }

    override fun onSetupComponents() {
        // Falls back to an empty PostCard when the argument is missing. The key must match the one
        // createForPost uses.
        viewModel.post = getArgumentSafe("post_card", PostCard.empty())
        titleComponent.apply {
            model.configureFor(this@MovePostFragment, false)
            attachToFragment(this@MovePostFragment)
        }
        addHeaderComponent(searchBarComponent)
        // Adds a themed divider between the search bar and the list.
        addHeaderComponent(DividerComponent.separator(ifDarkLight(MNColor.grey_5, MNColor.borderColor)))
        recyclerComponent.model.apply {
            swipeToRefreshEnabled = false
            layoutManager = LinearLayoutManager(viewContext)
            // The adapter reads viewModel.searchResults directly, so clearing or paging that model
            // changes what the list shows.
            adapter = LegacyComponentAdapter.create(this@MovePostFragment, viewModel.searchResults).apply {
                registerComponentBinder(object : ComponentBinder<Tag, SpaceListItemComponent> {
                    // Returns true for every Tag, so this single binder handles every row.
                    override fun canBind(data: Tag): Boolean = true

                    // A component starts with an empty model, and populateComponent refills it
                    // each time a Tag is bound to it.
                    override fun createComponent(): SpaceListItemComponent =
                        SpaceListItemComponent(SpaceListItemModel())

                    override fun populateComponent(component: SpaceListItemComponent, data: Tag) {
                        component.model.apply {
                            avatarUrl = data.avatarUrl
                            name = data.name.get(component.viewContext)
                            // Spaces where the user cannot create content are shown disabled,
                            // which triggers the dimmed styling in the row component.
                            markEnabled(data.canCreateContent)
                            // The handler captures this row's Tag. onPostMoved runs only from the
                            // dialog's confirm action.
                            onClickHandler = {
                                viewModel.signalSpaceClicked(this@MovePostFragment, data, onPostMoved = {
                                    recyclerComponent.model.emptyStateEnabled = false
                                    clearFragment(animated = true)
                                })
                            }
                        }
                    }
                })
            }
            // This text is shown when the search returns no tags.
            emptyStateText = MNString.fromStringRes(R.string.sap_no_tags_visible)
        }
        addBodyComponent(recyclerComponent)
    }

    override fun isPopupNavigation(): Boolean
        = true

    /**
     * The setter ignores assignments, so swipe-to-dismiss stays off whatever callers set.
     */
    override var canSwipeToDismiss: Boolean
        get() = false
        set(value) {}

    /**
     * The body does not scroll itself; scrolling happens inside the recycler, so the scroll checks
     * below ask the recycler.
     */
    override fun canBodyScroll(): Boolean = false

    /**
     * A positive direction checks whether the list can scroll further down, and a negative one
     * whether it can scroll up.
     */
    override fun canScrollDown() = recyclerComponent.recycler.canScrollVertically(1)

    override fun canScrollUp() = recyclerComponent.recycler.canScrollVertically(-1)

    companion object {
        fun createForPost(postCard: PostCard): MovePostFragment {
            val fragment = MovePostFragment()
            // Reuses any existing arguments bundle instead of replacing it.
            val arguments = fragment.arguments ?: Bundle()
            val values = linkedMapOf<String, Any>("post_card" to postCard)
            for ((key, value) in values) {
                // The cast throws if a value is not Serializable, so PostCard must implement it.
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
