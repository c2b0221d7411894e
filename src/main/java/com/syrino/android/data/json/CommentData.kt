package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.features.reactions.data.EmojiReactionData

/**
 * A comment on a post; [replyToId] is the comment it answers (-1 for a top-level comment).
 */
open class CommentData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("post_id") var postId: Long = -1L
    @JvmField @SerializedName("reply_to_id") var replyToId: Long = -1L
    @JvmField @SerializedName("text") var text: String = ""
    @JvmField @SerializedName("creator") var creator: PersonThinData = PersonThinData()
    @JvmField @SerializedName("created_at") var createdAt: String = ""
    @JvmField @SerializedName("num_replies") var numReplies: Int = 0
    @JvmField @SerializedName("reactions") var reactions: List<EmojiReactionData> = emptyList()
    @JvmField @SerializedName("gif_url") var gifUrl: String = ""
    @JvmField @SerializedName("status") var status: String = ""
    @JvmField @SerializedName("updated_at") var updatedAt: String = ""
    @JvmField @SerializedName("predicted_completion_time") var predictedCompletionTime: String = ""

    override fun isEmpty(): Boolean = id == -1L

    /** Whether this comment is a reply to another comment. */
    fun hasParent(): Boolean = replyToId != -1L

    /** The image attached to the comment, empty without one. */
    @JvmField @SerializedName("image_url") var imageUrl: String = ""
    /** What the server found at the link in the comment, empty without one. */
    @JvmField @SerializedName("embedded_link") var embeddedLink: EmbeddedLinkData = EmbeddedLinkData()
}
