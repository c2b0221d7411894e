package com.syrino.android.features.chat.compose.models

import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCase

/**
 * What the conversation starter of an empty chat needs: the member written to ([profileId]), where
 * the suggestions come from, what picking one does ([onStarterPillClicked] gets its text) and
 * what happens when a suggestion cannot be made ([onStarterCreatePillClicked] gets the error).
 */
class ChatConversationStarterModel(
    val profileId: Long,
    val getConversationStarterUseCase: GetConversationStarterUseCase,
    val onStarterPillClicked: (String) -> Unit,
    val onStarterCreatePillClicked: (CommandError) -> Any?
)
