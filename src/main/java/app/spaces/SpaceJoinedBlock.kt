package app.spaces

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.data.models.User
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Coroutine body run by [listener] when a member joined its space ([data]): when the member is the
 * signed-in one, their request to join has been answered and no longer waits.
 */
class SpaceJoinedBlock(
    val listener: FlexSpacePusherEventListener,
    val data: UserJoinedSpaceEventData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Member %s joined space %s", data.user.id, data.spaceId)
        if (User.hasCurrent() && data.user.id == User.current().id) {
            FlexSpace.get(data.spaceId).hasPendingInviteRequest = false
        }
    }
}
