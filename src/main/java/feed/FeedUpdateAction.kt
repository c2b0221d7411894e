package feed

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.json.FeedUpdateData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched in a [UserActivityEvent]'s scope for a realtime feed update: the space's
 * feed takes the ids the member last saw and checks itself for new activity.
 */
class FeedUpdateAction(
    val event: UserActivityEvent,
    val data: FeedUpdateData,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val feed = OwnableSpace.get(data.spaceId).feedFeature
        feed.updateRemoteLastSeen(data)
        feed.checkFeedForNewActivity()
    }
}
