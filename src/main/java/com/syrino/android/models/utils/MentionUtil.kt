package com.syrino.android.models.utils

import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.syrino.android.features.content.composer.adapters.MentionedMember

/**
 * Reads the members mentioned in a text being written.
 */
object MentionUtil
{
    /**
     * The ids of the members mentioned in [mentionsText], in the order they appear, each once.
     */
    @JvmStatic
    fun getMentionMemberIdsFromMentionsText(mentionsText: MentionsEditable): List<Long> =
        mentionsText.mentionSpans
            .sortedBy { mentionsText.getSpanStart(it) }
            .mapNotNull { (it.mention as? MentionedMember)?.memberId }
            .distinct()
}
