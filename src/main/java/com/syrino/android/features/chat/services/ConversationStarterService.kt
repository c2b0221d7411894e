package com.syrino.android.features.chat.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import java.io.Serializable

/**
 * Asks the server for opening lines to write to a member.
 */
interface ConversationStarterService : Serializable
{
    suspend fun getConversationStarter(profileId: Long): SimpleResult<String, CommandError>
}
