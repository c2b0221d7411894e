package com.syrino.android.features.feed.shared

import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.extensions.inflater
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A feed: the cards of the model's feed instance in a list that loads the next page as the member
 * nears its end, and loads the feed again when pulled down.
 */
class FeedComposite(model: FeedModel) : BaseCompositeComponent<FeedComposite, FeedModel>(model) {

    companion object {
        /**
         * The next page is loaded once fewer cards than this are left below the one shown.
         */
        private const val LOAD_MORE_THRESHOLD = 3
    }

    val recyclerModel = RecyclerModel()
    val recycler = RecyclerComponent(recyclerModel)
    val feedAdapter = FeedAdapter()

    /** The feed's adapter, under the name the pull-to-refresh callbacks use. */
    val componentAdapter: FeedAdapter
        get() = feedAdapter

    private var observedInstance: FeedInstance? = null
    private var loadingMore = false

    private val feedChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            AppUtil.runOnUiThread { if (isViewAvailable) onFeedChanged() }
        }
    }

    override fun onSetupComponents() {
        recyclerModel
            .setAdapter(feedAdapter)
            .setLayoutManager(LinearLayoutManager(getViewContext()))
            .setSwipeToRefreshEnabled(true)
            .setOnRefreshListener { refresh() }
            .setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    model.signalOnScrolledFromTop(dy)
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    if (layoutManager.findLastVisibleItemPosition() >= feedAdapter.itemCount - LOAD_MORE_THRESHOLD) loadMore()
                }
            })
        addComponent(recycler)
    }

    override fun onPopulateView() {
        val instance = model.feedInstance
        if (instance !== observedInstance) {
            observedInstance?.removeOnPropertyChangedCallback(feedChanged)
            observedInstance = instance
            instance?.addOnPropertyChangedCallback(feedChanged)
            feedAdapter.notifyDataSetChanged()
        }
        refreshEmptyState()
    }

    override fun onRenderLayout() = Unit

    private fun onFeedChanged() {
        feedAdapter.notifyDataSetChanged()
        refreshEmptyState()
    }

    /**
     * Shows the model's empty state while the feed has no cards (and is not loading its first).
     */
    fun refreshEmptyState() {
        recyclerModel.setEmptyStateComponent(model.emptyStateComponent)
        recyclerModel.setEmptyStateEnabled(model.feedInstance?.isLoading != true)
        recycler.renderLayout()
    }

    /**
     * Loads the feed from its first page; [onComplete] gets the error, or null.
     */
    @JvmOverloads
    fun refresh(onComplete: (CommandError?) -> Unit = {}) {
        val instance = model.feedInstance ?: return
        if (!recycler.isRecyclerRefreshing) recycler.toggleRecyclerRefreshing(true)
        instance.refresh { error ->
            recycler.toggleRecyclerRefreshing(false)
            if (error != null) DialogUtil.showError(error)
            onComplete(error)
        }
    }

    /**
     * Loads the next page, unless one is loading or none is left.
     */
    fun loadMore() {
        val instance = model.feedInstance ?: return
        if (loadingMore || !instance.hasMore || instance.isLoading) return
        loadingMore = true
        MBApplication.scope.launch {
            val result = instance.nextPageLoadStrategy.fetchMore()
            loadingMore = false
            if (result is PageLoadResult.Error) Timber.w("Could not load more cards: ${result.error.message}")
        }
    }

    fun scrollToTop() {
        recycler.recycler.smoothScrollToPosition(0)
    }

    fun canScrollVertically(direction: Int): Boolean = recycler.recycler.canScrollVertically(direction)

    override fun onComponentViewDetached() {
        super.onComponentViewDetached()
        observedInstance?.removeOnPropertyChangedCallback(feedChanged)
        observedInstance = null
    }

    /**
     * Shows each card with the first binder of the model that can.
     */
    inner class FeedAdapter : RecyclerView.Adapter<ComponentViewHolder>() {

        private fun cardAt(position: Int): FeedCard = model.feedInstance!!.getItem(position)

        override fun getItemCount(): Int = model.feedInstance?.count ?: 0

        override fun getItemViewType(position: Int): Int = model.binders.findBinderIndex(cardAt(position))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
            val component = model.binders.getBinder(viewType).createComponent()
            component.createView(parent.inflater, parent)
            return ComponentViewHolder(component)
        }

        override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
            model.binders.getBinder(holder.itemViewType).bind(holder.component, cardAt(position))
        }

        /**
         * Loads the feed from its first page; [onComplete] runs once it is loaded, [onError] gets
         * the error instead.
         */
        fun forceRefresh(onComplete: MNAction, onError: MNConsumer<CommandError>) {
            val instance = model.feedInstance ?: return onComplete.run()
            instance.refresh { error -> if (error != null) onError.accept(error) else onComplete.run() }
        }
    }
}
