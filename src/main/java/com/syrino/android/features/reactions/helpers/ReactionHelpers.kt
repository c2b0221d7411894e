package com.syrino.android.features.reactions.helpers

import com.syrino.android.features.reactions.data.EmojiReactionData
import timber.log.Timber

/**
 * The reactions after the member added ([removing] false) or took back their [emoji] reaction of
 * the kind [baseEmoji]: the count of that kind goes up or down by one, a kind reaching zero leaves
 * the list and a new kind joins it. [onSuccess] gets the new list; if the reactions cannot be
 * updated, [onError] gets the reason and the list stays as it was.
 */
fun List<EmojiReactionData>.processReactionUpdate(
    baseEmoji: String,
    emoji: String,
    removing: Boolean,
    onSuccess: (List<EmojiReactionData>) -> Unit,
    onError: (Throwable) -> Unit
): List<EmojiReactionData> {
    if (baseEmoji.isBlank()) {
        onError(IllegalArgumentException("No emoji to react with"))
        return this
    }
    val updated = map { it.copyReaction() }.toMutableList()
    val existing = updated.find { it.baseEmoji == baseEmoji }
    when {
        removing && existing == null -> {
            Timber.d("No [$baseEmoji] reaction to remove")
        }
        removing && existing != null -> {
            existing.count--
            if (existing.count <= 0) {
                updated.remove(existing)
            }
        }
        existing != null -> {
            existing.count++
            if (emoji !in existing.emojis) existing.emojis = existing.emojis + emoji
        }
        else -> updated.add(EmojiReactionData().apply {
            this.baseEmoji = baseEmoji
            this.emojis = listOf(emoji)
            this.count = 1
        })
    }
    onSuccess(updated)
    return updated
}

private fun EmojiReactionData.copyReaction() = EmojiReactionData().also {
    it.baseEmoji = baseEmoji
    it.emojis = emojis
    it.count = count
}
