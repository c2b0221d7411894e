package com.syrino.android.features.content.polls.views.fragments.lists

import android.os.Bundle
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedParentFragment

/**
 * Who answered a poll whose answers are public: one tab per choice with the members who picked
 * it, opened at the choice that was tapped.
 */
class PublicAnswerersFragment : LegacyBaseTabbedParentFragment(), DisableSpaceContext
{
    val pollCardLazy: Lazy<PollCard> = lazy { requireArguments().getSerializable("poll_card") as PollCard }

    override fun onSetupParent(onComplete: MNAction)
    {
        val card = pollCardLazy.value
        for (choice in card.choices)
        {
            registerTab(choice.id.toString(), choice.text, PublicAnswerersList.create(card, choice))
        }
        onComplete.run()
    }

    override fun onPopulateParent()
    {
        setTitleLeftBackOrDismiss()
        switchToChild(getArgumentSafe("index", 0).coerceAtLeast(0))
    }

    companion object
    {
        /** The answers of [card], opened at its choice number [index]. */
        @JvmStatic
        fun create(card: PollCard, index: Int): PublicAnswerersFragment = PublicAnswerersFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putSerializable("poll_card", card)
                putInt("index", index)
            }
        }
    }
}
