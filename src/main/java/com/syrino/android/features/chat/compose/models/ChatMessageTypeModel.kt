package com.syrino.android.features.chat.compose.models

import com.syrino.android.data.json.chat.ChatMessageData

/**
 * What a chat message shows, by its kind.
 */
sealed class ChatMessageTypeModel(val message: ChatMessageData)
{
    /** Formatted text. */
    class TextMessage(message: ChatMessageData) : ChatMessageTypeModel(message)

    /** Only emoji, shown large. */
    class EmojiMessage(message: ChatMessageData) : ChatMessageTypeModel(message)

    /** A bare link. */
    class LinkMessage(message: ChatMessageData) : ChatMessageTypeModel(message)

    /** A file to download. */
    class FileMessage(message: ChatMessageData) : ChatMessageTypeModel(message)

    /** An image (or GIF) shown as a thumbnail. */
    class ImageMessage(message: ChatMessageData) : ChatMessageTypeModel(message)

    companion object
    {
        /**
         * The kind of [message]: the server's message type, or, when it gives none, what the
         * message holds.
         */
        @JvmStatic
        fun from(message: ChatMessageData): ChatMessageTypeModel = when (message.messageType)
        {
            "emoji"        -> EmojiMessage(message)
            "link"         -> LinkMessage(message)
            "file"         -> FileMessage(message)
            "image", "gif" -> ImageMessage(message)
            "text"         -> TextMessage(message)
            else           -> when
            {
                message.thumbnailUrl.isNotEmpty() -> ImageMessage(message)
                message.fileName.isNotEmpty()     -> FileMessage(message)
                message.link.isNotEmpty() && message.text.isBlank() -> LinkMessage(message)
                else                              -> TextMessage(message)
            }
        }
    }
}
