package com.syrino.android.features.quiz.screens

import android.os.Bundle
import app.callbacks.onboarding.DispatchLambda
import app.consumers.DispatchBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

/**
 * One question of the quiz its parent [QuizFragment] runs: the question and its answers, one of
 * which the member picks.
 */
class QuizQuestionFragment : FullComponentFragment() {

    val position: Int by lazy(DispatchLambda(this, 26) as () -> Int)

    val model: QuizViewModel
        get() = (requireParentFragment() as QuizFragment).viewModel()

    /** The question's post; null when the quiz has no question at [position]. */
    val postCard: PostCard?
        get() = model.questions.getOrNull(position)

    /** The answer picked for this question; blank while none is. */
    fun selectedAnswerText(): String = postCard?.let { model.localAnswers[it.postId] }.orEmpty()

    override fun onSetupComponents() {
        val card = postCard ?: return
        addBodyComponent(TextComponent(TextModel().setText(card.post.title)))
        val selected = selectedAnswerText()
        val answers = card.post.choices.map { choice ->
            CheckBoxComponent(CheckBoxModel().setStyle(CheckBoxModel.Style.RADIO).setText(choice.text).apply {
                setDataTag(choice.text)
                if (choice.text == selected) setChecked()
            })
        }
        answers.forEach { addBodyComponent(it) }
        CheckboxGroup(answers).setToggleHandler(MNConsumer { box ->
            DispatchBiConsumer(this, 8).accept(box.model.dataTag as String, box)
        })
    }

    companion object {
        @JvmStatic
        fun create(position: Int): QuizQuestionFragment = QuizQuestionFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}
