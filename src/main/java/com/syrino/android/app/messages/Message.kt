package com.syrino.android.app.messages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Something one part of the app tells the others over a [Bus].
 */
interface Message
{
    /**
     * Carries [Message]s to every collector of [subscribe] at the time each is sent; a message
     * sent while nobody collects is dropped.
     */
    class Bus
    {
        private val messages = MutableSharedFlow<Message>(extraBufferCapacity = EXTRA_BUFFER_CAPACITY)

        fun subscribe(): Flow<Message> = messages.asSharedFlow()

        suspend fun send(message: Message)
        {
            messages.emit(message)
        }

        /**
         * Sends [message] from a coroutine launched in [scope], for callers that cannot suspend.
         */
        fun send(message: Message, scope: CoroutineScope)
        {
            scope.launch { messages.emit(message) }
        }

        private companion object
        {
            const val EXTRA_BUFFER_CAPACITY = 16
        }
    }
}
