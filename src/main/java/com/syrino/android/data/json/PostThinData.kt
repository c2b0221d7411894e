/*
 * Gson-bound model of a post: each field is filled from the JSON key in its annotation and
 * otherwise keeps its initializer. The id of -1 doubles as the marker of an empty post.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.features.reactions.data.EmojiReactionData

open class PostThinData : JsonData() {
    companion object {
        /**
         * Same key as the one bound to the type field below.
         */
        const val POST_TYPE_FIELD: String = "type"
    }

    @JvmField @SerializedName("is_video") var isVideo: Boolean = false
    @SerializedName("id") var id: Long = -1L
    @SerializedName("space_id") val spaceId: Long = -1L
    @SerializedName("status") var status: String = ""
    @JvmField @SerializedName("updated_at") val updatedAt: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @SerializedName("slug") val slug: String = ""
    @SerializedName("parent_id") val parentId: Long = -1L
    /**
     * Defaults to "button", so hasCompletionCriteria("button") is true when the payload has no
     * completion_criteria.
     */
    @JvmField @SerializedName("completion_criteria") val completionCriteria: String = "button"
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("prompt_type") val promptType: String = ""
    @JvmField @SerializedName("choices") val choices: List<ChoiceData> = emptyList()
    @JvmField @SerializedName("reactions") var reactions: List<EmojiReactionData> = emptyList()

    /**
     * Any post whose id was never set reads as empty, and so does one whose payload sends -1.
     */
    override fun isEmpty(): Boolean = id == -1L

    /** Whether the post (a lesson) counts as done by [criteria] ("button", "visited", ...). */
    fun hasCompletionCriteria(criteria: String): Boolean = completionCriteria == criteria
}
