package com.syrino.android.features.feed.components.polls

import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.utils.DialogUtil

/**
 * A poll: its question, then its choices. Before the member answered, tapping a choice answers
 * the poll; afterwards each choice shows its share of the votes.
 */
abstract class PollComposite<C : PollComposite<C, M, T>, M : PollModel<M, T>, T : PollCard>(model: M) :
    PostCardComposite<C, M, T>(model) {

    private val choiceModels = ArrayList<TextModel>()

    /** The component showing the poll (this composite), whose model is the poll's. */
    val pollComponent: BaseComponent<*, *>
        get() = this

    override fun onPopulateView() {
        super.onPopulateView()
        val choices = card.choices
        while (choiceModels.size < choices.size) {
            val choiceModel = TextModel()
            choiceModels.add(choiceModel)
            addComponent(TextComponent(choiceModel))
        }
        val answered = card.hasCurrentUserAnswered
        choiceModels.forEachIndexed { index, choiceModel ->
            val choice = choices.getOrNull(index)
            choiceModel.toggleGone(choice == null)
            if (choice != null) {
                choiceModel.setText(if (answered) MNString.fromStringRes(R.string.poll_choice_result, choice.text, card.getPercentage(choice)) else MNString.fromString(choice.text))
                choiceModel.setOnClickHandler { if (!card.hasCurrentUserAnswered) answer(choice) }
            }
        }
    }

    /**
     * The member voted [vote], from a choice component of the poll: the poll is answered with the
     * choice it names and the value it holds. A vote naming no choice of the poll is dropped.
     */
    fun onVoteSubmitted(vote: ChoiceBodyData) {
        card.choices.firstOrNull { it.id == vote.id }?.let { answer(it, vote.value) }
    }

    private fun answer(choice: ChoiceData, value: String = "") {
        val poll = card
        NetworkPresenter.answerPoll(this, poll.postId, choice.id, value,
            { postData ->
                poll.markAnswered()
                poll.updateFromPostData(postData)
                Feed.refreshCard(poll)
            },
            { error -> DialogUtil.showError(error) })
    }
}

class PollPercentageComposite(model: PollPercentageCompositeModel) :
    PollComposite<PollPercentageComposite, PollPercentageCompositeModel, com.syrino.android.features.feed.models.PollPercentageCard>(model)

class PollMultipleChoiceComposite(model: PollMultipleChoiceCompositeModel) :
    PollComposite<PollMultipleChoiceComposite, PollMultipleChoiceCompositeModel, com.syrino.android.features.feed.models.PollMultipleChoiceCard>(model)

class PollHotColdComposite(model: PollHotColdCompositeModel) :
    PollComposite<PollHotColdComposite, PollHotColdCompositeModel, com.syrino.android.features.feed.models.PollHotColdCard>(model)
