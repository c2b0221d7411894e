/*
 * Lets a tester send a system prompt, a message, an item count and an optional token limit to
 * NetworkPresenter.getAiChatCompletionItems and see the answered items. The four edit models are
 * public and requestChatCompletion is a suspend function, so the caller reads the fields and runs
 * the request in a coroutine such as coroutineScope. The answer text model is private and is only
 * changed by requestChatCompletion.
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
 * A test screen for the AI chat completion that answers with a list: a system prompt, a message,
 * how many items and a token limit go to the server, and the items it answers show below.
 */
class AiChatCompletionItemsFragment : FullComponentFragment() {
    val systemPromptModel = EditModel().apply { hint = MNString.fromStringRes(R.string.ai_chat_system_prompt) }
    val userInputModel = EditModel().apply { hint = MNString.fromStringRes(R.string.ai_chat_user_input) }
    /**
     * Item count and token limit both take digits only; requestChatCompletion needs an item count
     * but accepts the token limit as Int?.
     */
    val itemCountInputModel = EditModel().apply {
        hint = MNString.fromStringRes(R.string.ai_chat_item_count)
        inputType = InputType.TYPE_CLASS_NUMBER
    }
    val tokenCountInputModel = EditModel().apply {
        hint = MNString.fromStringRes(R.string.ai_chat_token_count)
        inputType = InputType.TYPE_CLASS_NUMBER
    }
    private val answerModel = TextModel()

    /**
     * The fragment's lifecycleScope; leaving the screen cancels it, and with it any request still
     * waiting in requestChatCompletion.
     */
    val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onSetupComponents() {
        addBodyComponent(EditComponent(systemPromptModel))
        addBodyComponent(EditComponent(userInputModel))
        addBodyComponent(EditComponent(itemCountInputModel))
        addBodyComponent(EditComponent(tokenCountInputModel))
        addBodyComponent(LegacyButtonComponent.create(R.string.ai_chat_send, LegacyButtonStyle.FILL_NETWORK).apply {
            model.setOnClickHandler(ActionConsumer(this@AiChatCompletionItemsFragment, 2))
        })
        // The answer text sits last, below the send button.
        addBodyComponent(TextComponent(answerModel))
    }

    /** Asks for [itemCount] items and shows them one a line, or the error. */
    suspend fun requestChatCompletion(systemPrompt: String, userInput: String, itemCount: Int, tokenCount: Int?) {
        val deferred = CompletableDeferred<SimpleResult<List<String>, CommandError>>()
        // Both callbacks are built around the same deferred, and the await below suspends until
        // one of them completes it with a list or an error.
        NetworkPresenter.getAiChatCompletionItems(this, systemPrompt, userInput, itemCount, tokenCount,
                                                  ResultCompleter(deferred, 9), ResultCompleter(deferred, 10))
        // The items are joined with line breaks: ["Hiking", "Jazz"] shows as two lines, and an
        // empty list shows an empty text. A failure shows the CommandError in an error dialog and
        // keeps the previous text.
        when (val result = deferred.await()) {
            is SimpleResult.Success -> answerModel.setText(result.data.joinToString("\n"))
            is SimpleResult.Failure -> DialogUtil.showError(result.error)
        }
        // Runs after both branches, so the answer model is marked dirty even when a failure left
        // its text unchanged.
        answerModel.markDirty()
    }
}
