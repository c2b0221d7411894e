/*
 * Draws the empty-chat area of a conversation screen. It shows a conversation starter panel only
 * when the fragment asks for one, and otherwise draws nothing. The recipient id and starter use
 * case come from the fragment's conversation and go, with two click handlers, into one model for
 * ChatConversationStarterComponent.
 */
package com.syrino.android.features.chat.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.chat.compose.ChatConversationStarterComponent
import com.syrino.android.features.chat.compose.models.ChatConversationStarterModel
import app.ui.screens.ComposeCallbackLambda

class EmptyChatStateLambda(val fragment: BaseConversationDetailFragment) {
    @Composable
    operator fun invoke() {
        if (fragment.shouldHaveConversationStarter) {
            val recipientId = fragment.conversation.recipientId
            val getConversationStarterUseCase = fragment.conversation.getConversationStarterUseCase
            // Keyed on the fragment, so the handler is rebuilt only when the fragment changes and
            // not on each recomposition.
            val onStarterPillClicked = remember(fragment) { ConversationDetailCallback(fragment, 1) }
            // Has no key, so it is built once and reused while this call stays in the composition.
            val onStarterCreatePillClicked = remember { ComposeCallbackLambda(6) }
            ChatConversationStarterComponent(
                model = ChatConversationStarterModel(
                    profileId = recipientId,
                    getConversationStarterUseCase = getConversationStarterUseCase,
                    onStarterPillClicked = onStarterPillClicked,
                    onStarterCreatePillClicked = onStarterCreatePillClicked
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MNTheme.spaces.spacing300)
            )
        }
    }
}
