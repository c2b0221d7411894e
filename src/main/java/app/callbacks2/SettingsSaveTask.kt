package app.callbacks2

import com.syrino.android.data.models.User
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.features.chat.realtime.PrivateChatToggleEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run once a setting of the member has been saved; [kind] tells which setting.
 * [continuation] is unused.
 */
class SettingsSaveTask(
    val kind: Int,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The member's private chat setting was saved: the screens that show who may chat
            // privately hear of it, as they do of other members' changes.
            2 -> {
                val user = User.current()
                PrivateChatToggleEvent.instance.messageBus.send(ToggleMemberPrivateChatEvent(user.id, user.isPrivateChatEnabled))
            }
        }
    }
}
