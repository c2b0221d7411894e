/*
 * Updates the current user's relation to one member after an input arrives, then runs an action.
 * The kind selects the update, and the input value itself is never read. Kinds 0 and 1 change
 * follow state, kind 2 clears the flex space host, moderator and member flags, and kind 3 and the
 * else branch change the blacklist.
 */
package app.callbacks.handlers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversations
import java.io.Serializable

class MemberToggleConsumer(
    val memberId: Long,
    val action: MNAction,
    val kind: Int,
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(t: Any) {
        when (kind) {
            0 -> {
                User.current().toggleMemberFollow(memberId, false)
                action.run()
            }
            1 -> {
                User.current().toggleMemberFollow(memberId, true)
                // Only this branch goes through MNCallback.safeInvoke instead of calling run
                // directly.
                MNCallback.safeInvoke(action)
            }
            2 -> {
                User.current()
                    .toggleFlexSpaceHost(memberId, false)
                User.current()
                    .toggleFlexSpaceModerator(memberId, false)
                User.current()
                    .toggleFlexSpaceMember(memberId, false)
                action.run()
            }
            3 -> {
                // Remove the conversation associated with the blocked member
                Conversations.removeConversationWithMember(memberId)
                User.current().toggleMemberBlacklist(memberId, true)
                action.run()
            }
            else -> {
                // Any kind other than 0–3 lands here, passing false where kind 3 passes true.
                User.current().toggleMemberBlacklist(memberId, false)
                action.run()
            }
        }
    }
}
