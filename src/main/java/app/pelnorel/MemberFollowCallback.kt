package app.pelnorel

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelComponent
import java.io.Serializable

/**
 * The server took a follow (mode 0) or unfollow (mode 1) of [member] made on the face explorer:
 * the picked face shows the member's follow state again.
 */
class MemberFollowCallback(val component: PelnoRelComponent, val member: MemberData, val mode: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (mode)
        {
            0, 1 -> component.selectedFace?.let { component.updateFollowState(member, it) }
        }
    }
}
