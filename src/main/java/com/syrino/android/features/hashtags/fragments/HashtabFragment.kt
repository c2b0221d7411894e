/*
 * Shows a space's highlighted hashtags in a recycler list backed directly by the view model's
 * paged hashtags. Setup attaches the adapter, a linear layout manager and a scroll listener, then
 * loads the first page. Reaching the bottom loads another page in the lifecycle scope, and the
 * whole list is then redrawn.
 */
package com.syrino.android.features.hashtags.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchConsumer
import app.dispatch5.DispatchingInvoker
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import kotlinx.coroutines.launch

/**
 * The hashtag tab of a space: the hashtags the space highlights, more loaded as the list is
 * scrolled to its end. Tapping one searches the space for it.
 */
class HashtabFragment : FullComponentFragment()
{
    /**
     * The factory comes from a DispatchingInvoker and is cast, so anything other than a
     * ViewModelProvider.Factory fails at runtime.
     */
    val hashtabModel: HashtabModel by viewModels { DispatchingInvoker(this, 10).invoke() as ViewModelProvider.Factory }

    private val recyclerModel = RecyclerModel()
    private val adapter = HashtagsAdapter()

    override fun canBodyScroll(): Boolean = false

    override fun onSetupComponents()
    {
        recyclerModel.setAdapter(adapter)
        recyclerModel.setLayoutManager(LinearLayoutManager(viewContext))
        recyclerModel.setOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                // canScrollVertically(1) stays false while at the bottom, so several scroll events
                // there can each call loadMore.
                if (!recyclerView.canScrollVertically(1)) loadMore()
            }
        })
        addBodyComponent(RecyclerComponent(recyclerModel))
        loadMore()
    }

    private fun loadMore()
    {
        lifecycleScope.launch {
            hashtabModel.hashtags.nextPageLoadStrategy.fetchMore()
            // The adapter keeps no copy of the items and cannot tell which were added, so every
            // row is refreshed.
            adapter.notifyDataSetChanged()
        }
    }

    private inner class HashtagsAdapter : RecyclerView.Adapter<HashtagsAdapter.Holder>()
    {
        inner class Holder(val component: HashtagListItemComponent, parent: ViewGroup) :
            RecyclerView.ViewHolder(component.createView(LayoutInflater.from(parent.context), parent, null))

        override fun getItemCount(): Int = hashtabModel.hashtags.count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(HashtagListItemComponent(HashtagListItemModel()), parent)

        override fun onBindViewHolder(holder: Holder, position: Int)
        {
            val hashtag = hashtabModel.hashtags.getItem(position).text
            val model = holder.component.model
            model.hashtagText = hashtag
            // The item model hands the handler the hashtag text with a leading '#', e.g. "#news".
            model.onHashtagListItemClickedHandler = SwitchConsumer(this@HashtabFragment, 12)
            holder.component.renderAndPopulate()
        }
    }

}
