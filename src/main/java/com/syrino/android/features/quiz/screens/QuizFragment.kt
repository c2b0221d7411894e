package com.syrino.android.features.quiz.screens

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.callbacks.onboarding.DispatchLambda
import app.consumers.ActionRouter
import app.consumers.MultiActionRunnable
import app.ui.callbacks.DispatchingCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.quiz.components.QuizAnswerComponent
import com.syrino.android.features.quiz.components.QuizAnswerModel
import com.syrino.android.features.quiz.components.QuizResultsItemComponent
import com.syrino.android.features.quiz.components.QuizResultsItemModel
import com.syrino.android.features.quiz.data.QuizAttemptData
import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * A course quiz: its title and a start button; once started, one question at a time (each a
 * [QuizQuestionFragment]) with a button to go on that is enabled once an answer is picked; after
 * the last one the answers are handed in and their marking shows.
 */
class QuizFragment : FullComponentFragment() {

    private val card: CourseItemCard by lazy(DispatchLambda(this, 25) as () -> CourseItemCard)

    private val viewModel: QuizViewModel by lazy { QuizViewModel(card) }

    fun viewModel(): QuizViewModel = viewModel

    /** Starts the quiz. */
    val quizButton = ButtonComponent(ButtonModel().setButtonText(R.string.quiz_start))

    /** Goes on to the next question, or hands the quiz in after the last. */
    val actionButton = ButtonComponent(ButtonModel().setButtonText(R.string.quiz_next))

    /** The quiz area: the question shown, or the marking. */
    val quizComponent: ContainerComponent = ContainerComponent.create()

    private val questionFrame: FrameLayout by lazy { FrameLayout(viewContext).apply { id = View.generateViewId() } }

    override fun onSetupComponents() {
        addBodyComponent(TextComponent(TextModel().setText(card.post.title)))
        addBodyComponent(quizComponent)
        addFooterComponent(quizButton)
        addFooterComponent(actionButton)
        quizButton.model.setOnClickHandler(MNConsumer { ActionRouter(this, viewModel, 13).run() })
        actionButton.model.gone()
        actionButton.model.setOnClickHandler(MNConsumer { onActionClicked() })
        // Each picked answer enables the button that goes on.
        viewModel.onAnswerSelectedHandler = MNAction {
            DispatchingCallback(this, 16).invoke(viewModel.hasAnswer(viewModel.position))
        }
    }

    /**
     * The questions came in (or failed to): the first question shows, or the error.
     */
    fun onQuestionsLoaded(result: SimpleResult<List<PostCard>, CommandError>) {
        quizButton.model.markIdle()
        when (result) {
            is SimpleResult.Success -> {
                quizButton.model.gone()
                quizComponent.clearChildren()
                quizComponent.addChild(ViewComponent(questionFrame))
                quizComponent.renderAndPopulate()
                showQuestion(0)
            }
            is SimpleResult.Failure -> DialogUtil.showError(result.error)
        }
    }

    /** Shows the question at [position], with the button that goes on below it. */
    fun showQuestion(position: Int) {
        viewModel.position = position
        childFragmentManager.beginTransaction().replace(questionFrame.id, QuizQuestionFragment.create(position)).commit()
        actionButton.model.setButtonText(if (viewModel.isLastQuestion) R.string.quiz_finish else R.string.quiz_next)
        actionButton.model.show()
        actionButton.model.markEnabled(viewModel.hasAnswer(position))
        actionButton.renderAndPopulate()
    }

    private fun onActionClicked() {
        if (viewModel.isLastQuestion) MultiActionRunnable(this, 18).run() else showQuestion(viewModel.position + 1)
    }

    /** Shows the marking of the handed-in quiz in place of the questions. */
    fun showResults(result: QuizAttemptData) {
        actionButton.model.gone()
        actionButton.renderAndPopulate()
        quizComponent.clearChildren()
        quizComponent.addChild(QuizResultsItemComponent(QuizResultsItemModel().apply {
            score = result.score
            passed = result.passed
        }))
        result.results.forEach { item ->
            quizComponent.addChild(QuizAnswerComponent(QuizAnswerModel().apply {
                question = item.question
                answer = item.answer
                correct = item.correct
            }))
        }
        quizComponent.renderAndPopulate()
    }

    companion object {
        const val ARGUMENT_QUESTIONS = "quiz_questions"
        const val ARGUMENT_ATTEMPT = "quiz_attempt"

        /** The quiz of [card]; [attempt] is an attempt of it already started. */
        @JvmStatic
        @JvmOverloads
        fun create(card: CourseItemCard, attempt: QuizAttemptThinData? = null): QuizFragment = QuizFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARGUMENT_QUESTIONS, card)
                if (attempt != null) putSerializable(ARGUMENT_ATTEMPT, attempt)
            }
        }
    }
}

/**
 * Hands the quiz in: its marking shows, or the error; the quiz area is idle again either way.
 */
suspend fun QuizFragment.finishQuiz() {
    when (val result = viewModel().submitAnswers(this)) {
        is SimpleResult.Success -> showResults(result.data)
        is SimpleResult.Failure -> DialogUtil.showError(result.error)
    }
    quizComponent.model.markIdle()
}
