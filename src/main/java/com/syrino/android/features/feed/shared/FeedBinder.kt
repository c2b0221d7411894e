package com.syrino.android.features.feed.shared

import com.syrino.android.ui.components.recycler.ComponentBinderGroup

/**
 * The binders that show feed cards, in the order they are asked: the specific ones first, the
 * catch-all last.
 */
object FeedBinder {

    /**
     * The binders of post cards: quick posts, articles, events and polls.
     */
    @JvmStatic
    fun registerPostBinders(feedHost: FeedScreenHost, group: ComponentBinderGroup): ComponentBinderGroup = group
        .registerComponentBinder(QuickPostCardBinder(feedHost))
        .registerComponentBinder(ArticleCardBinder(feedHost))
        .registerComponentBinder(EventCardBinder(feedHost))
        .registerComponentBinder(PercentagePollCardBinder(feedHost))
        .registerComponentBinder(MultipleChoicePollCardBinder(feedHost))
        .registerComponentBinder(HotColdPollCardBinder(feedHost))

    /**
     * Every binder a feed uses.
     */
    @JvmStatic
    fun registerFeedBinders(feedHost: FeedScreenHost, group: ComponentBinderGroup): ComponentBinderGroup =
        registerPostBinders(feedHost, group)
            .registerComponentBinder(SpaceMemberCardBinder(feedHost))
            .registerComponentBinder(SpaceComposeCardBinder())
            .registerComponentBinder(NonSpaceMemberCardBinder(feedHost))
            .registerComponentBinder(NonMemberComposeCardBinder())
            .registerComponentBinder(ProfilePromptSetCardBinder(feedHost))
            .registerComponentBinder(CatchAllCardBinder())
}
