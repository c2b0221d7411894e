package app.reactions.lambdas

import androidx.emoji2.emojipicker.RecentEmojiProvider

/**
 * The recent emojis of the reactions bar's samples, kept in memory: the last chosen first, each once.
 */
object ReactionBarState : RecentEmojiProvider
{
    private val recent = ArrayDeque<String>()

    override fun recordSelection(emoji: String)
    {
        recent.remove(emoji)
        recent.addFirst(emoji)
    }

    override suspend fun getRecentEmojiList(): List<String> = recent.toList()
}
