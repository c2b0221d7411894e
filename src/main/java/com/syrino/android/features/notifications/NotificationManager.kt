package com.syrino.android.features.notifications

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.completion.ResultCompleter
import app.consumers.CallbackActionRunner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.models.User
import com.syrino.android.features.notifications.api.NotificationUpdateEvent
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * The current user's notifications: the ones loaded so far, in the order the server gave them, and
 * how many are unread.
 */
object NotificationManager
{
    /**
     * The notifications loaded so far.
     */
    val items: SnapshotStateList<NotificationData> = mutableStateListOf()

    private val unreadCountFlow = MutableStateFlow(0)

    private const val PAGE_SIZE = 20

    /** The page [fetchNext] loads. */
    private var page = 1

    /**
     * Loads the pages of the notifications one after the other.
     */
    val nextPageLoadStrategy = PageLoadStrategy { fetchNext<PageLoadResult>() }

    /**
     * How many notifications the user has not read.
     */
    val unreadCount: StateFlow<Int> = unreadCountFlow.asStateFlow()

    /**
     * Takes the unread count the current user reports, and tells the screens.
     */
    @JvmStatic
    fun refresh()
    {
        Timber.d("Refreshing Notifications...")
        updateUnreadCount(User.current().unreadNotificationCount)
        broadcastNotificationUpdate()
    }

    /**
     * Loads the next page of the notifications and appends it ([completeWithNotifications]); the
     * result is the page's [PageLoadResult].
     */
    @JvmStatic
    suspend fun <T> fetchNext(): T
    {
        val deferred = CompletableDeferred<T>()
        NetworkPresenter.getNotifications(MBApplication.getMainActivity(), page++, PAGE_SIZE,
                                          ResultCompleter(deferred, 26), ResultCompleter(deferred, 27))
        return deferred.await()
    }

    /**
     * Forgets the loaded notifications: the next [fetchNext] loads the first page again.
     */
    @JvmStatic
    fun clear()
    {
        page = 1
        nextPageLoadStrategy.clear()
        items.clear()
    }

    /**
     * Marks every notification read on the server, then here ([CallbackActionRunner] kind 14).
     */
    @JvmStatic
    fun markAllAsRead(handler: SubscriptionHandler)
    {
        NetworkPresenter.markAllNotificationsRead(handler, CallbackActionRunner(14, null), MNConsumer { error ->
            Timber.w("Could not mark the notifications read: ${error.message}")
        })
    }

    @JvmStatic
    fun updateUnreadCount(count: Int)
    {
        unreadCountFlow.value = count.coerceAtLeast(0)
    }

    /**
     * Marks the notification [notificationId] as read, here and on the current user.
     */
    @JvmStatic
    fun markNotificationAsRead(notificationId: Long)
    {
        val index = items.indexOfFirst { it.id == notificationId }
        if (index < 0 || items[index].isRead)
        {
            return
        }
        NetworkPresenter.markNotificationRead(null, notificationId, null, null)
        items[index] = items[index].copy(isRead = true)
        updateUnreadCount(unreadCountFlow.value - 1)
        User.current().setUnreadNotificationCount(unreadCountFlow.value)
        broadcastNotificationUpdate()
    }

    /**
     * Tells the screens that the notifications have changed.
     */
    @JvmStatic
    fun broadcastNotificationUpdate()
    {
        MBApplication.eventBus.send(NotificationUpdateEvent(true), MBApplication.scope)
    }

    /**
     * Appends a loaded [page] of notifications and completes [deferred] with the page's result.
     */
    @JvmStatic
    fun <T> completeWithNotifications(deferred: CompletableDeferred<T>, page: ListData<*>)
    {
        items.addAll(page.items.filterIsInstance<NotificationData>())
        @Suppress("UNCHECKED_CAST")
        deferred.complete(PageLoadResult.Success(page.items.size, !page.hasMoreItems()) as T)
    }
}
