package com.syrino.android.features.quiz.viewmodel

import androidx.lifecycle.ViewModel
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.SiloData
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.quiz.data.QuizAttemptData
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.CompletableDeferred

/**
 * A member taking the quiz [card]: its questions (each a post with the answers to choose from),
 * the answer picked for each question so far, and the marking once the quiz is handed in.
 */
class QuizViewModel(val card: CourseItemCard) : ViewModel() {
    var questions: List<PostCard> = emptyList()
        private set

    /** The answer picked, by question post id. */
    val localAnswers: MutableMap<Long, String> = LinkedHashMap()

    /** Told each time an answer is picked. */
    var onAnswerSelectedHandler: MNAction? = null

    /** The question shown, by position. */
    var position: Int = 0

    var result: QuizAttemptData? = null
        private set

    /** The space's word for a quiz. */
    val siloName: String
        get() = FlexSpace.get(card.post.spaceId).courseFeature.getQuizSiloPart(SiloData.SiloPart.SINGULAR)

    fun hasAnswer(position: Int): Boolean = questions.getOrNull(position)?.let { it.postId in localAnswers } ?: false

    val isLastQuestion: Boolean
        get() = position >= questions.lastIndex

    /** Leaving a quiz that has answers but was not handed in loses them, so it is asked first. */
    fun shouldShowAlertOnBackPress(): Boolean = result == null && localAnswers.isNotEmpty()

    suspend fun loadQuestions(handler: SubscriptionHandler?): SimpleResult<List<PostCard>, CommandError> {
        val deferred = CompletableDeferred<SimpleResult<List<PostCard>, CommandError>>()
        NetworkPresenter.getQuizQuestions(handler, card.postId,
            MNConsumer { items -> deferred.complete(SimpleResult.Success(items.map { PostCard.create(it) })) },
            MNConsumer { error -> deferred.complete(SimpleResult.Failure(error)) })
        return deferred.await().also { if (it is SimpleResult.Success) questions = it.data }
    }

    suspend fun submitAnswers(handler: SubscriptionHandler?): SimpleResult<QuizAttemptData, CommandError> {
        val deferred = CompletableDeferred<SimpleResult<QuizAttemptData, CommandError>>()
        NetworkPresenter.submitQuizAnswers(handler, card.postId, localAnswers.toMap(),
            MNConsumer { data -> deferred.complete(SimpleResult.Success(data)) },
            MNConsumer { error -> deferred.complete(SimpleResult.Failure(error)) })
        return deferred.await().also { if (it is SimpleResult.Success) result = it.data }
    }
}
