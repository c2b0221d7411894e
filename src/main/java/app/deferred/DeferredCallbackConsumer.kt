/*
 * Bridges a callback-style MNConsumer to coroutine code by completing a CompletableDeferred with
 * the value it receives. An integer kind is fixed at construction and picks one branch that casts
 * the incoming value, optionally logs it, and wraps it as a SimpleResult or PageLoadResult. Kinds
 * mostly come in pairs: a success branch wrapping a data object or list, then a failure branch
 * wrapping a CommandError. The caller must pair each kind with the callback whose value type
 * matches it.
 */
package app.deferred

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.quiz.data.QuizAttemptData
import com.syrino.android.features.quiz.data.QuizAttemptThinData

import java.io.Serializable

import kotlinx.coroutines.CompletableDeferred

import timber.log.Timber

/**
 * MNConsumer that completes a CompletableDeferred with the value passed to acceptThrows.
 * The kind selects how the value is cast, logged and wrapped.
 */
class DeferredCallbackConsumer(
    private val deferred: CompletableDeferred<Any?>,
    private val kind: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * Each call runs exactly one branch chosen by kind; kinds above 28 or below 0 fall to the else
     * branch and are treated as CommandError failures. If the value has another type, the cast
     * throws ClassCastException before complete runs, so the deferred stays incomplete. A second
     * call on an already completed deferred changes nothing, because complete then returns false.
     */
    override fun acceptThrows(result: Any?) {
        when (kind) {
            0 -> deferred.complete(SimpleResult.Success(result as QuizAttemptData))
            1 -> {
                val error = result as CommandError
                Timber.d("Failed to submit quiz attempt: ${error.message}")
                deferred.complete(SimpleResult.Failure(error))
            }
            2 -> deferred.complete(SimpleResult.Success(result as QuizAttemptData))
            3 -> {
                val error = result as CommandError
                Timber.d("Failed to query for given quiz attempt: ${error.message}")
                deferred.complete(SimpleResult.Failure(error))
            }
            4 -> deferred.complete(SimpleResult.Success(result as QuizAttemptThinData))
            5 -> {
                val error = result as CommandError
                Timber.d("Failed to query for latest quiz attempt: ${error.message}")
                deferred.complete(SimpleResult.Failure(error))
            }
            // Kinds 6 and 7 log the error with its stack trace at error level and complete with
            // PageLoadResult.Error, not SimpleResult, so whoever awaits must expect that type.
            6 -> {
                val error = result as CommandError
                Timber.e(error)
                deferred.complete(PageLoadResult.Error(error))
            }
            7 -> {
                val error = result as CommandError
                Timber.e(error)
                deferred.complete(PageLoadResult.Error(error))
            }
            // Copies items into a List via toList; kind 14 instead wraps the whole ListData, and
            // kind 28 passes items as returned.
            8 -> {
                val listData = result as ListData<*>
                deferred.complete(SimpleResult.Success(listData.items.toList()))
            }
            9 -> {
                val error = result as CommandError
                Timber.d("Failed to query for highlighted hashtags: ${error.message}")
                deferred.complete(SimpleResult.Failure(error))
            }
            // Kinds 10 and 11 wrap the error with no logging.
            10 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            11 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            // Conversations are registered before completion, so an awaiting coroutine that
            // resumes already finds them registered. For 3 items the result is
            // PageLoadResult.Success(3, true); for an empty page it is Success(0, false).
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val listData = result as ListData<ConversationData>
                Timber.d("Fetched ${listData.items.size} Conversations...")
                Conversations.registerConversations(*listData.items.toTypedArray())
                deferred.complete(PageLoadResult.Success(listData.items.size, listData.items.isNotEmpty()))
            }
            // This branch does not complete the deferred itself; it hands the deferred, cast to
            // PageLoadResult, together with the error to Conversations.handleFetchError.
            13 -> Conversations.handleFetchError(deferred as CompletableDeferred<PageLoadResult>, result as CommandError)
            14 -> deferred.complete(SimpleResult.Success(result as ListData<*>))
            15 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            16 -> deferred.complete(SimpleResult.Success(result as ListData<*>))
            17 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            18 -> deferred.complete(SimpleResult.Success(result as ChatMessageData))
            19 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            20 -> deferred.complete(SimpleResult.Success(result as ListData<*>))
            21 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            22 -> deferred.complete(SimpleResult.Success(result as String))
            23 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            24 -> deferred.complete(SimpleResult.Success(result as ListData<*>))
            25 -> deferred.complete(SimpleResult.Failure(result as CommandError))
            26 -> deferred.complete(SimpleResult.Success(result as ListData<*>))
            27 -> {
                val error = result as CommandError
                Timber.d("Failed to query for past subscriptions: ${error.message}")
                deferred.complete(SimpleResult.Failure(error))
            }
            // Unlike kind 8, the items are wrapped as returned by ListData, with no toList copy.
            28 -> deferred.complete(SimpleResult.Success((result as ListData<*>).items))
            else -> deferred.complete(SimpleResult.Failure(result as CommandError))
        }
    }
}
