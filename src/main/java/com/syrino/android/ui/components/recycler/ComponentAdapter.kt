package com.syrino.android.ui.components.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the items of a paged list ([IndexablePageableModel]) with the components of its binders.
 * While the list has more pages, a loading row ends it (and, for lists that also grow backwards,
 * starts it); when that row is shown, the next page is loaded in [scope].
 */
open class ComponentAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Where a loaded page was added to the list.
     */
    enum class PaginationDirection
    {
        FORWARD,
        BACKWARDS,
    }

    private val binders = ComponentBinderGroup()
    internal var model: IndexablePageableModel<*>? = null
    internal var scope: CoroutineScope? = null

    /**
     * Told of every page added to the list.
     */
    var onPaginationResult: MNConsumer<PaginationResult>? = null

    private var onFetchSuccess: (() -> Unit)? = null
    private var onFetchError: ((CommandError) -> Unit)? = null

    /**
     * [onSuccess] runs after every page that came in, [onError] after every page that failed.
     */
    fun setPostFetchEventHandlers(onSuccess: () -> Unit, onError: (CommandError) -> Unit): ComponentAdapter
    {
        onFetchSuccess = onSuccess
        onFetchError = onError
        return this
    }

    /**
     * Shows [model]'s items instead of the list's; the caller tells the adapter which rows changed.
     */
    fun updateSource(model: IndexablePageableModel<*>)
    {
        this.model = model
    }

    fun registerComponentBinder(binder: ComponentBinder<*, *>): ComponentAdapter
    {
        binders.registerComponentBinder(binder)
        return this
    }

    private val hasLeadingLoader: Boolean
        get() = model?.previousPageLoadStrategy?.hasMore == true

    private val hasTrailingLoader: Boolean
        get() = model?.nextPageLoadStrategy?.hasMore == true

    private val leadingRows: Int
        get() = if (hasLeadingLoader) 1 else 0

    /**
     * The adapter position of the first item of the list (after the loading row, when there is one).
     */
    val firstDataItemIndex: Int
        get() = leadingRows

    /**
     * The adapter position of the last item of the list (not of a loading row).
     */
    val lastDataItemIndex: Int
        get() = leadingRows + (model?.count ?: 0) - 1

    /**
     * While not blank, only the member rows whose name holds this term (ignoring case) are shown,
     * with the rows that are not members (headers, separators).
     */
    private var filterTerm: String = ""

    fun updateFilter(term: String)
    {
        filterTerm = term.trim()
        notifyDataSetChanged()
    }

    private fun filteredItems(): List<Any?>?
    {
        if (filterTerm.isEmpty()) return null
        val model = model ?: return emptyList()
        return (0 until model.count).map { model.getItem(it) }.filter {
            it !is Avatar || it.person.getFullName().contains(filterTerm, ignoreCase = true)
        }
    }

    override fun getItemCount(): Int =
        leadingRows + (filteredItems()?.size ?: model?.count ?: 0) + (if (hasTrailingLoader) 1 else 0)

    private fun isLoadingRow(position: Int): Boolean =
        (hasLeadingLoader && position == 0) || (hasTrailingLoader && position == itemCount - 1)

    private fun itemAt(position: Int): Any? =
        filteredItems()?.get(position - leadingRows) ?: model!!.getItem(position - leadingRows)

    override fun getItemViewType(position: Int): Int =
        if (isLoadingRow(position)) LOADING_VIEW_TYPE else binders.findBinderIndex(itemAt(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        if (viewType == LOADING_VIEW_TYPE) return LoadingViewHolder(parent.context)
        val component = binders.getBinder(viewType).createComponent()
        component.createView(LayoutInflater.from(parent.context), parent)
        return component.wrapInVH<ComponentViewHolder>()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (holder is ComponentViewHolder)
        {
            val item = itemAt(position)
            binders.findBinder(item)?.bind(holder.component, item)
            return
        }
        // A loading row coming into view loads the page on its side.
        if (hasLeadingLoader && position == 0) loadPage(PaginationDirection.BACKWARDS)
        else loadPage(PaginationDirection.FORWARD)
    }

    private fun loadPage(direction: PaginationDirection, onLoaded: ((PageLoadResult) -> Unit)? = null)
    {
        val model = model ?: return
        val strategy: PageLoadStrategy = (if (direction == PaginationDirection.BACKWARDS) model.previousPageLoadStrategy
                                          else model.nextPageLoadStrategy) ?: return
        val scope = scope ?: return
        // Dispatched, not run at once: a row bound during a layout must not change the list in it.
        scope.launch(kotlinx.coroutines.Dispatchers.Main) {
            val countBefore = model.count
            val result = strategy.fetchMore()
            if (result is PageLoadResult.Success)
            {
                val inserted = model.count - countBefore
                notifyDataSetChanged()
                MNCallback.safeInvoke(onPaginationResult, PaginationResult(false, direction, inserted))
                onFetchSuccess?.invoke()
            }
            else if (result is PageLoadResult.Error)
            {
                // A failed page stops the loading row from asking again.
                notifyDataSetChanged()
                onFetchError?.invoke(result.error)
            }
            onLoaded?.invoke(result)
        }
    }

    /**
     * Drops the list's items and loads its first page again; [onComplete] runs once it came in,
     * [onError] when it failed.
     */
    fun forceRefresh(onComplete: MNAction, onError: MNConsumer<CommandError>)
    {
        val model = model ?: return onComplete.run()
        model.clear()
        model.nextPageLoadStrategy.clear()
        model.previousPageLoadStrategy?.clear()
        notifyDataSetChanged()
        MNCallback.safeInvoke(onPaginationResult, PaginationResult(true, PaginationDirection.FORWARD, 0))
        loadPage(PaginationDirection.FORWARD) { result ->
            if (result is PageLoadResult.Error) onError.accept(result.error) else onComplete.run()
        }
    }

    companion object
    {
        private const val LOADING_VIEW_TYPE = -1

        /**
         * An adapter over the paged list, whose pages load in [scope].
         */
        @JvmStatic
        fun create(scope: CoroutineScope, model: IndexablePageableModel<*>, context: Context): ComponentAdapter =
            ComponentAdapter().also {
                it.scope = scope
                it.model = model
            }
    }
}
