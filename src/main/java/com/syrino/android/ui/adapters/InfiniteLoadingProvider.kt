package com.syrino.android.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/**
 * Loads a list's items batch after batch for a [GenericListAdapter]: the adapter asks for the next
 * batch when its loading row comes into view, while [hasMore] says there is one.
 *
 * @param R what a batch is (usually a list of items)
 */
interface InfiniteLoadingProvider<R>
{
    fun hasMore(): Boolean

    fun loadMore(onSuccess: MNConsumer<R>, onFailure: MNConsumer<CommandError>)

    fun onLoadSuccess(result: R)

    fun onLoadFailed(failure: CommandError)

    /**
     * Runs after the adapter has taken a batch in.
     */
    fun onRender()

    /**
     * The row shown while the next batch loads.
     */
    fun getViewHolder(): RecyclerView.ViewHolder
}
