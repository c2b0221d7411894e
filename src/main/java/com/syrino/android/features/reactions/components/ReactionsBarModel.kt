package com.syrino.android.features.reactions.components

import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.EmojiReactionData

/**
 * The reactions on a post or comment, those of the signed-in member marked. Tapping one adds or
 * takes back the member's reaction of its kind; the add button opens the emoji picker.
 */
class ReactionsBarModel(
    val reactions: List<EmojiReactionData> = emptyList(),
    val currentUserReactions: List<CurrentUserEmojiReactionData> = emptyList(),
    val onReactionClicked: (EmojiReactionData) -> Unit = {},
    val onReactionLongClicked: (EmojiReactionData) -> Unit = {},
    val onAddReaction: () -> Unit = {},
    val showContrastText: Boolean = false
) {
    val hasReactions: Boolean
        get() = reactions.any { it.count > 0 }
}
