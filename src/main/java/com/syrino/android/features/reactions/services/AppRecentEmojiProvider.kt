package com.syrino.android.features.reactions.services

import androidx.emoji2.emojipicker.RecentEmojiProvider
import com.syrino.android.models.utils.SharedPrefUtil

/**
 * The emojis the member reacted with lately, most recent first, kept on the device; the common
 * reactions fill the list until there are enough.
 */
object AppRecentEmojiProvider : RecentEmojiProvider {
    private const val KEY = "recent_reaction_emojis"
    private const val SEPARATOR = ","
    private const val MAX_RECENT = 8

    @JvmField
    val DEFAULT_EMOJIS = listOf("👍", "❤️", "😂", "🎉", "🙌", "😮")

    override suspend fun getRecentEmojiList(): List<String> = recentEmojis()

    fun recentEmojis(): List<String> {
        val saved = SharedPrefUtil.getString(KEY).split(SEPARATOR).filter { it.isNotBlank() }
        return (saved + DEFAULT_EMOJIS).distinct().take(MAX_RECENT)
    }

    override fun recordSelection(emoji: String) {
        val saved = SharedPrefUtil.getString(KEY).split(SEPARATOR).filter { it.isNotBlank() && it != emoji }
        SharedPrefUtil.putString(KEY, (listOf(emoji) + saved).take(MAX_RECENT).joinToString(SEPARATOR))
    }
}
