package com.syrino.android.features.chat.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult

/**
 * Gets an opening line for writing to the member [profileId]; each call suggests the next one.
 */
fun interface GetConversationStarterUseCase
{
    suspend operator fun invoke(profileId: Long): SimpleResult<String, CommandError>
}
