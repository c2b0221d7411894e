package com.syrino.android.features.reactions.data

import com.syrino.android.data.constants.TargetableType

/**
 * The reactions of the signed-in member that the app knows of, by post and comment. A reaction is
 * put here when the member picks it, before the server confirms it, and taken out again if the
 * server refuses it.
 */
object UserReactionsRepository {
    private val reactions = ArrayList<CurrentUserEmojiReactionData>()

    @JvmStatic
    fun getReactionsByTypeAndId(type: TargetableType, targetableId: Long): List<CurrentUserEmojiReactionData> =
        synchronized(reactions) { reactions.filter { it.targetableType == type && it.targetableId == targetableId } }

    @JvmStatic
    fun addReaction(reaction: CurrentUserEmojiReactionData, type: TargetableType) {
        reaction.targetableType = type
        synchronized(reactions) {
            if (reactions.none { it.matches(reaction) }) reactions.add(reaction)
        }
    }

    @JvmStatic
    fun removeReaction(reaction: CurrentUserEmojiReactionData, type: TargetableType) {
        reaction.targetableType = type
        synchronized(reactions) { reactions.removeAll { it.matches(reaction) } }
    }

    /**
     * Takes the reactions the server lists for the member on [targetableId], in place of the ones
     * known so far.
     */
    @JvmStatic
    fun setReactions(type: TargetableType, targetableId: Long, current: List<CurrentUserEmojiReactionData>) {
        synchronized(reactions) {
            reactions.removeAll { it.targetableType == type && it.targetableId == targetableId }
            current.forEach {
                it.targetableType = type
                it.targetableId = targetableId
                reactions.add(it)
            }
        }
    }

    private fun CurrentUserEmojiReactionData.matches(other: CurrentUserEmojiReactionData) =
        targetableType == other.targetableType && targetableId == other.targetableId && baseEmoji == other.baseEmoji
}
