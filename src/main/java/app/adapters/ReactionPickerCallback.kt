package app.adapters

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.extensions.baseEmoji
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

/**
 * Kind 11: the emoji picked for a comment ([target] its model, [payload] the member's reactions on
 * it, [extra] its component) is added, or taken back if the member already reacted with its kind.
 * Kinds 7 and 8: the pending action of a space's events or member-list tab; it gets the tab's
 * fragment, switches it to the list type in [payload] and then calls the completion in [extra].
 */
@Suppress("UNCHECKED_CAST")
class ReactionPickerCallback(val target: Any?, val payload: Any?, val kind: Int, val extra: Any?) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        when (kind) {
            7 -> {
                (value as EventsFragment).switchToChild(payload as String)
                (extra as () -> Unit).invoke()
            }
            8 -> {
                (value as SpaceMembersFragment).switchToTab(payload as SpaceMembersFragment.MemberListType)
                (extra as () -> Unit).invoke()
            }
            else -> {
                val emoji = value as String
                val model = target as CommentModel
                val comment = model.comment
                val mine = payload as MutableList<CurrentUserEmojiReactionData>
                val existing = mine.find { it.baseEmoji == emoji.baseEmoji }
                val reaction = CurrentUserEmojiReactionData(emoji.baseEmoji, existing?.emoji ?: emoji).apply { targetableId = comment.id }
                if (existing != null) {
                    mine.remove(existing)
                    UserReactionsRepository.removeReaction(reaction, TargetableType.COMMENT)
                } else {
                    mine.add(reaction)
                    UserReactionsRepository.addReaction(reaction, TargetableType.COMMENT)
                }
                NetworkPresenter.updateReaction(extra as CommentComponent, TargetableType.COMMENT, comment.id, reaction.baseEmoji, reaction.emoji, existing != null,
                    { data ->
                        comment.data.reactions = data.reactions
                        model.markDirty()
                    },
                    { error ->
                        // The reaction list is put back as it was before the pick.
                        if (existing != null) {
                            mine.add(existing)
                            UserReactionsRepository.addReaction(existing, TargetableType.COMMENT)
                        } else {
                            mine.remove(reaction)
                            UserReactionsRepository.removeReaction(reaction, TargetableType.COMMENT)
                        }
                        DialogUtil.showError(error)
                    })
            }
        }
    }
}
