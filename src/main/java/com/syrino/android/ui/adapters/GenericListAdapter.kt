package com.syrino.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows [items] with one kind of component, which the handler creates and fills. When the handler
 * is also an [InfiniteLoadingProvider] of item lists, a loading row ends the list while it has
 * more, and showing that row loads the next batch.
 */
class GenericListAdapter<T>(
    private val handler: AdapterHandler<T>,
    val items: MutableList<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Creates and fills the rows of a [GenericListAdapter].
     */
    interface AdapterHandler<T>
    {
        fun onCreateComponent(): BaseComponent<*, *>

        fun onPopulateComponent(component: BaseComponent<*, *>, data: T)
    }

    @Suppress("UNCHECKED_CAST")
    private val provider: InfiniteLoadingProvider<List<T>>?
        get() = handler as? InfiniteLoadingProvider<List<T>>

    private var loading = false

    private val hasLoadingRow: Boolean
        get() = provider?.hasMore() == true

    /**
     * The number of item rows, without the loading row.
     */
    val bodyItemCount: Int
        get() = items.size

    override fun getItemCount(): Int = items.size + if (hasLoadingRow) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) ITEM_VIEW_TYPE else LOADING_VIEW_TYPE

    fun getItemPosition(item: T): Int = items.indexOf(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        if (viewType == LOADING_VIEW_TYPE) return provider!!.getViewHolder()
        val component = handler.onCreateComponent()
        component.createView(LayoutInflater.from(parent.context), parent)
        return ComponentViewHolder(component)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (holder is ComponentViewHolder && position < items.size)
        {
            handler.onPopulateComponent(holder.component, items[position])
            holder.component.renderAndPopulate()
        }
        else
        {
            loadMore()
        }
    }

    private fun loadMore()
    {
        val provider = provider ?: return
        if (loading || !provider.hasMore()) return
        loading = true
        provider.loadMore(
            MNConsumer { result ->
                loading = false
                provider.onLoadSuccess(result)
                provider.onRender()
            },
            MNConsumer { error ->
                loading = false
                provider.onLoadFailed(error)
            },
        )
    }

    private companion object
    {
        const val ITEM_VIEW_TYPE = 0
        const val LOADING_VIEW_TYPE = 1
    }
}
