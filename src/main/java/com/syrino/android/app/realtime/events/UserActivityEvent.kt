package com.syrino.android.app.realtime.events

import com.syrino.android.app.realtime.RealtimeEvent
import com.syrino.android.app.realtime.data.ActivityOnPostData
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.screens.FeedDeferredInvoker
import com.syrino.android.presenters.utils.JsonConverter
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope

/**
 * Activity on posts, from the member's own realtime channel: each payload is queued, and
 * [dispatch], run in [scope] by FeedDeferredInvoker's kind 19, brings the loaded post cards up to date.
 */
class UserActivityEvent(val scope: CoroutineScope = MBApplication.scope) : RealtimeEvent()
{
    private val pending = ConcurrentLinkedQueue<ActivityOnPostData>()

    override fun getEvents(): Array<String> = arrayOf(ACTIVITY_ON_POST)

    override fun parseAndProcess(eventName: String, json: String)
    {
        val data = JsonConverter.deserializeInto(json, ActivityOnPostData::class.java) ?: return
        pending.add(data)
        FeedDeferredInvoker(this, 19)()
    }

    /**
     * Applies every queued payload, oldest first, to the post card it is about; a post with no
     * loaded card is skipped.
     */
    suspend fun dispatch()
    {
        while (true)
        {
            val data = pending.poll() ?: return
            Feed.findPostCard(data.postId)?.updateFromRealtime(data)
        }
    }

    companion object
    {
        const val ACTIVITY_ON_POST = "activity_on_post"
    }
}
