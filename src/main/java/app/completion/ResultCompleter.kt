/*
 * Converts an untyped callback value into the result a coroutine is waiting for, and completes one
 * CompletableDeferred with it. The integer kind, fixed at construction, picks the branch and so
 * decides what the value is cast to. Most branches wrap the value in SimpleResult.Success, or wrap
 * a CommandError in SimpleResult.Failure. A few branches also log the error or pass it to
 * DialogUtil.showError, kinds 22 and 27 produce PageLoadResult.Error, and kind 5 completes with a
 * bare Boolean. A CompletableDeferred completes only once, so later calls on the same instance
 * leave the awaited value unchanged.
 */
package app.completion

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.AnswerData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeData
import com.syrino.android.features.aboutmegenerator.json.response.AboutMeQuestionsData
import com.syrino.android.features.ai.json.response.AiChatArrayData
import com.syrino.android.features.ai.json.response.AiChatBooleanData
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import kotlinx.coroutines.CompletableDeferred

import timber.log.Timber

// Completes the deferred with the callback's value; kind selects which callback this is.
class ResultCompleter<T>(val deferred: CompletableDeferred<T>, val kind: Int) : MNConsumer<Any?>, Serializable {
	/**
	 * The casts to T are unchecked, so the caller must pair each kind with a deferred of the
	 * matching type. An input of the wrong class throws ClassCastException out of this method and
	 * leaves the deferred incomplete.
	 */
	@Throws(Throwable::class)
	override fun acceptThrows(any: Any?) {
		val typed = deferred
		when (kind) {
			0 -> {
				// Kind 0 turns the raw question data into AboutMeQuestions before wrapping it,
				// whereas kind 2 passes AboutMeData through unchanged.
				val questionsData = any as AboutMeQuestionsData
				val result = SimpleResult.Success(AboutMeQuestions.createFromData(questionsData))
				typed.complete(result as T)
			}
			1 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			2 -> {
				val data = any as AboutMeData
				typed.complete(SimpleResult.Success(data) as T)
			}
			3 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			4 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			5 -> {
				// Kind 5 is not wrapped in SimpleResult, so its deferred must have T of Boolean.
				val stable = any as Boolean
				typed.complete(stable as T)
			}
			6 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			7 -> {
				val boolData = any as AiChatBooleanData
				// Only the response field reaches the caller; the rest of the AI payload is
				// dropped.
				val response = boolData.response
				typed.complete(SimpleResult.Success(response) as T)
			}
			8 -> {
				val error = any as CommandError
				val errorMessage = "I'm sorry Android, I'm afraid I can't decide that: ${error.message}"
				Timber.e(errorMessage)
				typed.complete(SimpleResult.Failure(error) as T)
			}
			9 -> {
				val arrayData = any as AiChatArrayData
				// Only each item's text is kept, in the original order; an empty items array gives
				// Success with an empty list.
				val result = arrayData.items.map { it.text }
				typed.complete(SimpleResult.Success(result) as T)
			}
			10 -> {
				val error = any as CommandError
				val errorMessage = "I'm sorry Android, I'm afraid I can't do those: ${error.message}"
				Timber.e(errorMessage)
				typed.complete(SimpleResult.Failure(error) as T)
			}
			11 -> {
				val textData = any as AiChatTextData
				typed.complete(SimpleResult.Success(textData.text) as T)
			}
			12 -> {
				val error = any as CommandError
				val errorMessage = "I'm sorry Android, I'm afraid I can't do that: ${error.message}"
				Timber.e(errorMessage)
				typed.complete(SimpleResult.Failure(error) as T)
			}
			13 -> {
				val data = any as ListData<*>
				typed.complete(SimpleResult.Success(data) as T)
			}
			14 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			15 -> {
				val data = any as ListData<*>
				typed.complete(SimpleResult.Success(data) as T)
			}
			16 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			17 -> {
				val data = any as ListData<*>
				typed.complete(SimpleResult.Success(data) as T)
			}
			18 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			19 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			20 -> {
				val data = any as ListData<*>
				// Kind 20 copies the items into a plain List, while kinds 13, 15 and 17 deliver
				// the ListData itself.
				typed.complete(SimpleResult.Success(data.items.toList()) as T)
			}
			21 -> {
				val error = any as CommandError
				Timber.d("Failed to query for locations: ${error.message}")
				typed.complete(SimpleResult.Failure(error) as T)
			}
			22 -> {
				val error = any as CommandError
				// Kinds 22 and 27 produce PageLoadResult.Error rather than SimpleResult.Failure,
				// so their deferred must expect a PageLoadResult.
				typed.complete(PageLoadResult.Error(error) as T)
			}
			23 -> {
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
			24 -> {
				val list = any as List<Any?>
				typed.complete(SimpleResult.Success(list) as T)
			}
			25 -> {
				val error = any as CommandError
				// The error goes to DialogUtil.showError before the waiting coroutine is resumed.
				DialogUtil.showError(error)
				typed.complete(SimpleResult.Failure(error) as T)
			}
			26 -> {
				// Kind 26 does not complete the deferred here; it hands the deferred and the list
				// to NotificationManager.completeWithNotifications.
				NotificationManager.completeWithNotifications(typed, any as ListData<*>)
			}
			27 -> {
				val error = any as CommandError
				typed.complete(PageLoadResult.Error(error) as T)
			}
			28 -> {
				val answerData = any as AnswerData
				typed.complete(SimpleResult.Success(answerData) as T)
			}
			else -> {
				// Every kind not listed above, negative values included, casts the input to
				// CommandError and completes with Failure.
				val error = any as CommandError
				typed.complete(SimpleResult.Failure(error) as T)
			}
		}
	}
}
