/*
 * Lets a tester send a system prompt and a message to NetworkPresenter.getAiChatCompletionYesNo
 * and see the answer as a yes or no string resource. The two edit models are public and
 * requestChatCompletion is a suspend function, so the caller reads the fields and runs the request
 * in a coroutine such as coroutineScope. Only requestChatCompletion changes the private answer
 * model.
 */
package com.syrino.android.features.ai.screens

import android.text.InputType
import androidx.lifecycle.lifecycleScope
import app.completion.ResultCompleter
import app.handlers.ActionConsumer
import com.syrino.android.R
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * A test screen for the AI chat completion that answers yes or no to a system prompt and a message.
 */
class AiChatCompletionYesNoFragment : FullComponentFragment() {
    val systemPromptModel = EditModel().apply { hint = MNString.fromStringRes(R.string.ai_chat_system_prompt) }
    val userInputModel = EditModel().apply { hint = MNString.fromStringRes(R.string.ai_chat_user_input) }
    private val answerModel = TextModel()

    /**
     * The fragment's lifecycleScope; its cancellation on destroy also ends a pending await in
     * requestChatCompletion.
     */
    val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onSetupComponents() {
        addBodyComponent(EditComponent(systemPromptModel))
        addBodyComponent(EditComponent(userInputModel))
        addBodyComponent(LegacyButtonComponent.create(R.string.ai_chat_send, LegacyButtonStyle.FILL_NETWORK).apply {
            model.setOnClickHandler(ActionConsumer(this@AiChatCompletionYesNoFragment, 3))
        })
        // The answer text sits last, below the send button.
        addBodyComponent(TextComponent(answerModel))
    }

    /** Asks for the yes-or-no answer and shows it, or the error. */
    suspend fun requestChatCompletion(systemPrompt: String, userInput: String) {
        val deferred = CompletableDeferred<SimpleResult<Boolean, CommandError>>()
        // Both callbacks are built around the same deferred, and the await below suspends until
        // one of them completes it with a Boolean or an error.
        NetworkPresenter.getAiChatCompletionYesNo(this, systemPrompt, userInput,
                                                  ResultCompleter(deferred, 7), ResultCompleter(deferred, 8))
        // True shows the ai_chat_yes string and false the ai_chat_no string; a failure shows the
        // CommandError in an error dialog and keeps the previous answer.
        when (val result = deferred.await()) {
            is SimpleResult.Success -> answerModel.setText(MNString.fromStringRes(if (result.data) R.string.ai_chat_yes else R.string.ai_chat_no))
            is SimpleResult.Failure -> DialogUtil.showError(result.error)
        }
        // Runs after both branches, so the answer model is marked dirty even when a failure left
        // its text unchanged.
        answerModel.markDirty()
    }
}
