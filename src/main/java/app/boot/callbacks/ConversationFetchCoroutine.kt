/*
 * Runs one Conversations.fetchNext call from a suspend extension on CoroutineScope.
 */
package app.boot.callbacks

import com.syrino.android.features.chat.data.Conversations
import kotlinx.coroutines.CoroutineScope

class ConversationFetchCoroutine {

    suspend fun CoroutineScope.fetch() {
        Conversations.fetchNext()
    }
}
