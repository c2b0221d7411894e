package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.json.space.SpaceData
import com.syrino.android.features.flexspaces.data.FlexSpaceData

/**
 * One result of a search: a member ([user]), a post ([post]) or a flex space ([flexSpace]), as
 * its [type] says.
 */
class SearchResultData : JsonData() {
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("user") var user: MemberData = MemberData()
    @JvmField @SerializedName("post") var post: PostData = PostData()
    @JvmField @SerializedName("flex_space") var flexSpace: FlexSpaceData = FlexSpaceData()

    fun isMember(): Boolean = type == TYPE_MEMBER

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
    }
}
