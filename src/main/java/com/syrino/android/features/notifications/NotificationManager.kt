package com.syrino.android.features.notifications

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.models.User
import com.syrino.android.features.notifications.api.NotificationUpdateEvent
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
