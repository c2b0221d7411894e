package com.syrino.android.features.hashtags.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchConsumer
import app.callbacks.SwitchedConsumer
import app.callbacks.onboarding.SwitchingConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.json.data.HashtagData
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The hashtags found for what the member types after a '#': [search] asks the server, and only
 * the answer to the latest query is shown. Tapping a hashtag hands it to [onHashtagSelected].
 */
class HashtagAdapter : RecyclerView.Adapter<HashtagAdapter.ViewHolder>()
{
    class ViewHolder(val component: HashtagListItemComponent, parent: ViewGroup) :
        RecyclerView.ViewHolder(component.createView(LayoutInflater.from(parent.context), parent, null))

    @JvmField
    val mItems = ArrayList<HashtagData>()

    var onHashtagSelected: MNConsumer<HashtagData>? = null

    private var lastQuery: String = ""

    private var lastQueryAnswered = false

    /**
     * Looks for the hashtags starting with [query] (without the '#').
     */
    fun search(handler: SubscriptionHandler, query: String)
    {
        lastQuery = query
        lastQueryAnswered = false
        NetworkPresenter.searchHashtags(handler, query, SwitchedConsumer(query, this, 2), SwitchConsumer(this, 7))
    }

    /**
     * The search failed: no hashtags are offered.
     */
    fun onFetchFail(error: CommandError)
    {
        if (lastQueryAnswered) return
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(HashtagListItemComponent(HashtagListItemModel()), parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val item = mItems[position]
        val model = holder.component.model
        model.hashtagText = item.text
        model.onHashtagListItemClickedHandler = SwitchingConsumer(item, this, 11, holder)
        holder.component.renderAndPopulate()
    }

    companion object
    {
        /**
         * The hashtags [items] found for [query] replace the ones shown, unless a newer query was
         * asked since.
         */
        @JvmStatic
        fun onHashtagsFetched(query: String, adapter: HashtagAdapter, items: List<*>)
        {
            if (query != adapter.lastQuery) return
            adapter.lastQueryAnswered = true
            adapter.mItems.clear()
            adapter.mItems.addAll(items.filterIsInstance<HashtagData>())
            adapter.notifyDataSetChanged()
        }
    }
}
