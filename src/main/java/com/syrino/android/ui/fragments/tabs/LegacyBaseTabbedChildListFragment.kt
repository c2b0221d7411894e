/*
 * Base for a paged list shown as one tab inside a tabbed parent. Subclasses supply the row views,
 * the fetch call and the pagination state, and this class wires them into a single recycler whose
 * adapter calls back for row creation, row binding and further pages. A full reload goes through
 * refreshList, which resets pagination, clears the rows and fetches the first page. Later pages
 * come through loadMore. Both paths share the isLoading flag, so neither starts a new fetch while
 * one this class began is still pending.
 */
package com.syrino.android.ui.fragments.tabs

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.adapters.GenericListAdapter
import com.syrino.android.ui.adapters.InfiniteLoadingProvider
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.recycler.LoadingViewHolder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.decorations.SpaceDecoration
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

import timber.log.Timber

@Deprecated("There are various reasons why this experience was deprecated, ranging from design language not being consistent across platforms to ramming in a button in place of the tabs while maintaing the naming of tabsand functionality of a page viewer.  In general we are moving away from multiple states held in individual fragments to be swapped between and instead are aiming toward a more consistent unified filtering paradigmof mutable state in a single fragment controlled by filters and sorting methods")
abstract class LegacyBaseTabbedChildListFragment<T> : FullComponentFragment(),
    InfiniteLoadingProvider<List<T>>, GenericListAdapter.AdapterHandler<T>, DisableSpaceContext
{
    // Set just before each fetch and cleared in both its success and error callbacks. hasMore and
    // refreshList read it to avoid starting a second fetch.
    private var isLoading : Boolean = false
    private val recyclerComponent = RecyclerComponent(RecyclerModel())
    // Lazy, so the adapter is built on first use in onSetupComponents with this fragment as its
    // handler. Loading, removal and refresh below change its items list directly and then notify
    // it.
    private val adapter: GenericListAdapter<T> by lazy { GenericListAdapter(this, mutableListOf()) }
    // A non-empty text becomes the recycler's empty-state text. The default empty text makes
    // onSetupComponents use emptyContainer instead.
    open fun getEmptyText(): String = ""
    open val emptyContainer: ContainerComponent = ContainerComponent.create()
    // Dimension resource handed to SpaceDecoration for the gap between rows.
    open val itemSpacingRes: Int
        get() = R.dimen.sixteen_dp
   /*=========================================================================================================================================
      -------------------------------------------------------- ABSTRACT METHODS -----------------------------------------------------------
      ==========================================================================================================================================*/
    abstract fun canFetchMore(): Boolean
    // isLoading is cleared only inside the consumers that loadMore and refreshList pass here. A
    // fetch that calls neither leaves hasMore false and makes every later refreshList return
    // early.
    abstract fun fetch(
        onSuccess: MNConsumer<List<T>>,
        onError: MNConsumer<CommandError>
    )
    abstract fun createListItem(): BaseComponent<*, *>
    abstract fun populateListItem(component: BaseComponent<*, *>, data: T)
    // Called by refreshList before fetching again, so that canFetchMore and fetch start from the
    // first page.
    abstract fun resetPagination()
    // Read by refreshList: when this returns false, a non-forced refresh only turns the spinner
    // off.
    abstract fun needsRefresh(): Boolean

    /*=========================================================================================================================================
      ----------------------------------------------------- LIFECYCLE AND SETUP METHODS ---------------------------------------------------
      ==========================================================================================================================================*/
    override fun onSetupComponents() {
        val recycler = recyclerComponent
        val model = recyclerComponent.model as RecyclerModel

        model.adapter = adapter
        model.layoutManager = LinearLayoutManager(context)
        model.setItemDecorator(SpaceDecoration(itemSpacingRes, true))
        model.setMatchParentHeight()
        if (getEmptyText().isNotEmpty()) {
            model.setEmptyStateText(MNString.fromString(getEmptyText()))
        } else {
            model.emptyStateComponent = emptyContainer
        }
        model.enableNestedScrolling = true
        // A pull-to-refresh calls refreshList with force false, so it is still subject to
        // needsRefresh and the isLoading check.
        model.onRefreshListener = MNAction { refreshList() }

        addBodyComponent(recycler)
    }

    override fun onRender() { /* No-op */ }

    override fun onUpdateFragmentView(intent: Intent) {
        super.onUpdateFragmentView(intent)
        // Redraws every row when the fragment view is updated, since the rows may depend on state
        // outside the items list.
        adapter.notifyDataSetChanged()
    }
    override fun onCreateComponent(): BaseComponent<*, *> = createListItem()
    override fun onPopulateComponent(component: BaseComponent<*, *>, data: T) {
        populateListItem(component, data)
    }
    // Appends rather than replaces. refreshList clears the items before it fetches, so a refreshed
    // first page lands in an empty list.
    override fun onLoadSuccess(result: List<T>) {
        with(adapter) {
            items.addAll(result)
            notifyDataSetChanged()
        }
    }
    override fun onLoadFailed(failure: CommandError) {
        // Only shows the error. The rows already loaded stay as they were.
        DialogUtil.showError(failure)
    }
    /*=========================================================================================================================================
      --------------------------------------------------------- PUBLIC METHODS -----------------------------------------------------------
      ==========================================================================================================================================*/
    override fun hasMore(): Boolean = canFetchMore() && !isLoading
    // The consumers belong to the caller, so this method hands each page to them and does not pass
    // it through onLoadSuccess.
    override fun loadMore(onSuccess: MNConsumer<List<T>>, onFailure: MNConsumer<CommandError>) {
        isLoading = true
        fetch(
            MNConsumer { result ->
                isLoading = false
                onSuccess.accept(result)
            },
            MNConsumer { error ->
                isLoading = false
                onFailure.accept(error)
            }
        )
    }
    // The position is read before the item is removed, because afterwards the item can no longer
    // be found. Only that one row is then announced as removed.
    fun removeItem(item: T) {
        val position = adapter.getItemPosition(item)
        with(adapter) {
            items.remove(item)
            notifyItemRemoved(position)
        }
    }
    override fun canScrollUp(): Boolean {
        // A direction of -1 asks whether the list can still scroll toward its top, and 1 below
        // asks about its bottom.
        return recyclerComponent.recycler.canScrollVertically(-1)
    }
    override fun canScrollDown(): Boolean {
        return recyclerComponent.recycler.canScrollVertically(1)
    }
    @JvmOverloads
    fun refreshList(force: Boolean = false) {
        // Stops early, turning the spinner off, when no refresh is needed and force is false, or
        // whenever a fetch is pending. For example, needsRefresh false with force true while idle
        // goes ahead, but needsRefresh true while isLoading is true returns.
        if ((!needsRefresh() && !force) || isLoading) {
            recyclerComponent.toggleRecyclerRefreshing(false)
            return
        }
        recyclerComponent.toggleRecyclerRefreshing(true)
        // Pagination is reset and the rows are cleared before the fetch starts, so the first page
        // appended by onLoadSuccess never mixes with rows from before.
        resetPagination()
        with(adapter) {
            items.clear()
            notifyDataSetChanged()
        }
        // Set before fetch, so a loadMore or another refresh during the wait is turned away.
        isLoading = true
        fetch(
            MNConsumer { result ->
                isLoading = false
                recyclerComponent.toggleRecyclerRefreshing(false)
                onLoadSuccess(result)
            },
            MNConsumer { error ->
                isLoading = false
                recyclerComponent.toggleRecyclerRefreshing(false)
                onLoadFailed(error)
            }
        )
    }
    /** Draws every row again; the refresh spinner shows while [loading]. */
    fun redrawList(loading: Boolean) {
        recyclerComponent.toggleRecyclerRefreshing(loading)
        adapter.notifyDataSetChanged()
    }
    fun notifyItemChanged(item: T){
        with(adapter){
            val position = getItemPosition(item)
            notifyItemChanged(position)
        }
    }
    // Only the first item that matches is redrawn. When no item matches, nothing happens.
    fun notifyItemChanged(predicate: (T) -> Boolean){
        with(adapter){
            items
                .withIndex()
                .firstOrNull { predicate(it.value) }
                ?.let { (index, _) -> notifyItemChanged(index)}
        }
    }

    /*=========================================================================================================================================
      --------------------------------------------------------- LIST ITEM ACCESSORS ------------------------------------------------------
      ==========================================================================================================================================*/
    val bodyItemsCount: Int get() = adapter.bodyItemCount
    val itemsCount: Int get() = adapter.itemCount
    // Null while the refresh spinner shows or when the list is empty. The same rule applies to
    // lastItem.
    val firstItem: T? get() = adapter.items.takeIf {
        !recyclerComponent.isRecyclerRefreshing && it.isNotEmpty()
    }?.first()
    val lastItem: T? get() = adapter.items.takeIf {
        !recyclerComponent.isRecyclerRefreshing && it.isNotEmpty()
    }?.last()

    override val statusBarColor get() = MNColor.EMPTY
    // Logs a warning instead of showing anything, since this fragment is meant to be displayed
    // only through its parent's pager.
    override fun show() {
        Timber.w("Attempted to show child fragment outside of list container UI!")
    }

    override fun getViewHolder(): RecyclerView.ViewHolder {
        // Built from the recycler root view's context, so it needs the recycler component's view
        // to exist already.
        return LoadingViewHolder(recyclerComponent.rootView.context)
    }
}
