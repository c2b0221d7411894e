package app.live

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.models.User
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.app.models.spaces.api.LiveSpace
import java.io.Serializable

/**
 * Runs once the member has joined the space that owns a live broadcast; [kind] 2 opens the
 * broadcast, as its owner when the member created it.
 */
class OwnerJoinCallback(
    private val liveSpace: LiveSpace,
    private val parentSpace: OwnableSpace,
    private val kind: Int
) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            2 -> if (User.current().id == liveSpace.creatorId)
            {
                LiveBroadcastActivity.startOwnerBroadcast(liveSpace, parentSpace)
            }
            else
            {
                LiveBroadcastActivity.start(liveSpace, parentSpace)
            }
        }
    }
}
