/*
 * Passes each conversation starter request straight to the ConversationStarterService given at
 * construction and returns its result unchanged; the class adds only the use case interface and
 * Serializable.
 */
package com.syrino.android.features.chat.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.chat.services.ConversationStarterService
import java.io.Serializable

class GetConversationStarterUseCaseImpl(
    private val conversationStarterService: ConversationStarterService
) : GetConversationStarterUseCase, Serializable
{
    override suspend fun invoke(profileId: Long): SimpleResult<String, CommandError> =
        conversationStarterService.getConversationStarter(profileId)
}
