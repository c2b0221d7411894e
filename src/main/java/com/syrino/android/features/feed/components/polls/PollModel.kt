/*
 * Ties each kind of poll card to the model type of its composite, and hands the base model an
 * empty card of that kind, built from blank feed data.
 */
package com.syrino.android.features.feed.components.polls

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.components.BasePostCardModel
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PollHotColdCard
import com.syrino.android.features.feed.models.PollMultipleChoiceCard
import com.syrino.android.features.feed.models.PollPercentageCard

/**
 * The model of a poll's card.
 */
abstract class PollModel<M : PollModel<M, T>, T : PollCard>(emptyCard: T) : BasePostCardModel<M, T>(emptyCard)

/**
 * Model of a PollPercentageComposite.
 */
class PollPercentageCompositeModel : PollModel<PollPercentageCompositeModel, PollPercentageCard>(PollPercentageCard(FeedData()))

/**
 * Model of a PollMultipleChoiceComposite.
 */
class PollMultipleChoiceCompositeModel : PollModel<PollMultipleChoiceCompositeModel, PollMultipleChoiceCard>(PollMultipleChoiceCard(FeedData()))

/**
 * Model of a PollHotColdComposite.
 */
class PollHotColdCompositeModel : PollModel<PollHotColdCompositeModel, PollHotColdCard>(PollHotColdCard(FeedData()))
