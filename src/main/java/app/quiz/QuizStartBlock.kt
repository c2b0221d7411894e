package app.quiz

import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that starts the quiz of [fragment]: its questions load through [viewModel], and
 * the fragment shows the first one, or the error.
 */
class QuizStartBlock(
    val fragment: QuizFragment,
    val viewModel: QuizViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onQuestionsLoaded(viewModel.loadQuestions(fragment))
    }
}
