package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.models.Tag

/**
 * A post as the server sends it: the thin fields of [PostThinData] plus its content, author,
 * counts and the current user's relation to it.
 */
open class PostData : PostThinData() {
    @JvmField @SerializedName("text") var text: String = ""
    @JvmField @SerializedName("created_at") var createdAt: String = ""
    @JvmField @SerializedName("last_edited_at") var lastEditedAt: String = ""
    @JvmField @SerializedName("creator") var creator: MemberData = MemberData()
    @JvmField @SerializedName("main_image_url") var mainImageUrl: String = ""
    @JvmField @SerializedName("main_image_id") var mainImageId: Long = -1L
    @JvmField @SerializedName("main_video_external_asset_id") var mainVideoExternalAssetId: Long = -1L
    @JvmField @SerializedName("trigger_complete_video_id") var triggerCompleteVideoId: Int = -1
    @JvmField @SerializedName("predicted_completion_time") var predictedCompletionTime: String = ""
    @JvmField @SerializedName("comment_count") var commentCount: Int = 0
    @JvmField @SerializedName("root_comment_count") var rootCommentCount: Int = 0
    @JvmField @SerializedName("comments_enabled") var commentsEnabled: Boolean = true
    @JvmField @SerializedName("link") var link: String = ""
    @JvmField @SerializedName("location") var location: String = ""
    @JvmField @SerializedName("tags") var tags: List<TagData> = emptyList()
    @JvmField @SerializedName("is_saved") var isSaved: Boolean = false
    @JvmField @SerializedName("main_image_aspect_ratio") var mainImageAspectRatio: Float = 0f
    @JvmField @SerializedName("poll_type") var pollType: String = ""
    @JvmField @SerializedName("poll_background_color") var pollBackgroundColor: String = ""
    @JvmField @SerializedName("poll_answers_public") var areAnswersPublic: Boolean = false
    @JvmField @SerializedName("embedded_link") var embeddedLink: EmbeddedLinkData = EmbeddedLinkData()
    @JvmField @SerializedName("files") var files: List<AssetData> = emptyList()
    @JvmField @SerializedName("has_cropped_image") var hasCroppedImage: Boolean = false
    @JvmField @SerializedName("captions_enabled") var isCaptionsEnabled: Boolean = false

    /**
     * The space the post was made in, as a tag: the post's tag of that space, or a tag holding
     * only the space's id when the post does not list it.
     */
    fun getSpaceTag(): Tag = Tag.create(tags.firstOrNull { it.id == spaceId } ?: TagData().apply { id = spaceId })

    /** The post's text as plain words, for a summary line (an article's description). */
    @JvmField @SerializedName("simple_text") var simpleText: String = ""
}
