package com.syrino.android.features.welcomechecklist.models.data

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * The network's welcome checklist for the signed-in member: its items, loaded as one page, and the
 * progress through them. Observers hear of every change of the progress.
 */
class WelcomeChecklist : ListIndexablePageableModel<WelcomeChecklistItem>(), Observable {

    private val callbacks = PropertyChangeRegistry()

    var totalCount: Int = 0
        private set
    var completedCount: Int = 0
        private set

    /** Every item done (a checklist with no items is not complete). */
    val isComplete: Boolean
        get() = totalCount > 0 && completedCount >= totalCount

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { load(null) }

    override fun getItemId(item: WelcomeChecklistItem): String = item.data.id.toString()

    fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Starts loading the checklist again; once it came in, the items and the progress are
     * replaced and the observers hear of it.
     */
    fun refresh() = fetch(null)

    /**
     * Starts loading the checklist for [handler]'s screen without waiting for it.
     */
    fun triggerFetch(handler: SubscriptionHandler) = fetch(handler)

    private fun fetch(handler: SubscriptionHandler?) {
        NetworkPresenter.getWelcomeChecklist(handler,
            MNConsumer { data -> loadChecklist(MNConsumer { }, data) },
            MNConsumer { error -> Timber.e("Could not fetch the welcome checklist: ${error.message}") })
    }

    private suspend fun load(handler: SubscriptionHandler?): PageLoadResult = suspendCancellableCoroutine { continuation ->
        NetworkPresenter.getWelcomeChecklist(handler,
            MNConsumer { data -> loadChecklist(MNConsumer { continuation.resume(PageLoadResult.Success(items.size, true)) }, data) },
            MNConsumer { error -> continuation.resume(PageLoadResult.Error(error)) })
    }

    /**
     * Takes the checklist the server sent, then tells [onLoaded].
     */
    fun loadChecklist(onLoaded: MNConsumer<Boolean>, data: WelcomeChecklistData) {
        items.clear()
        items.addAll(data.items.map { WelcomeChecklistItem(it) })
        updateProgress(data.totalCount, data.totalCompletedCount)
        onLoaded.accept(true)
    }

    fun updateProgress(totalCount: Int, completedCount: Int) {
        this.totalCount = totalCount
        this.completedCount = completedCount
        callbacks.notifyChange(this, 0)
    }

    override fun clear() {
        super.clear()
        nextPageLoadStrategy.clear()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
