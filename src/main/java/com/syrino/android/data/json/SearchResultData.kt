package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.json.space.SpaceData
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.search.data.AppLinkData

/**
 * One result of a search: a member ([user]), a post ([post]), a comment ([comment]), an event
 * ([event]), a flex space ([flexSpace]), a segment ([segment]) or a place in the app ([appLink]), as
 * its [type] says.
 */
class SearchResultData : JsonData() {
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("user") var user: MemberData = MemberData()
    @JvmField @SerializedName("post") var post: PostData = PostData()
    @JvmField @SerializedName("flex_space") var flexSpace: FlexSpaceData = FlexSpaceData()
    @JvmField @SerializedName("comment") var comment: CommentData = CommentData()
    @JvmField @SerializedName("event") var event: EventData = EventData()
    @JvmField @SerializedName("segment") var segment: SegmentData = SegmentData()
    @JvmField @SerializedName("app_link") var appLink: AppLinkData = AppLinkData()

    fun isMember(): Boolean = type == TYPE_MEMBER

    /** Whether the result is a post of one of [postTypes] (any post without them). */
    fun isPost(vararg postTypes: String): Boolean = type == TYPE_POST && (postTypes.isEmpty() || post.type in postTypes)

    val isFlexSpace: Boolean
        get() = type == TYPE_FLEX_SPACE

    val memberData: MemberData
        get() = user

    /**
     * The result's space, as loaded into the app's spaces; [Space.EMPTY] for a result that is
     * not a space.
     */
    fun toSpace(): Space = if (isFlexSpace) Spaces.fromData(flexSpace as SpaceData) ?: Space.EMPTY else Space.EMPTY

    override fun isEmpty(): Boolean = type.isEmpty()

    companion object {
        const val TYPE_MEMBER = "user"
        const val TYPE_POST = "post"
        const val TYPE_FLEX_SPACE = "flex_space"
        const val TYPE_COMMENT = "comment"
        const val TYPE_EVENT = "event"
        const val TYPE_SEGMENT = "segment"
        const val TYPE_APP_LINK = "app_link"
    }
}
