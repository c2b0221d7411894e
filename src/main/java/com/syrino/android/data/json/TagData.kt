package com.syrino.android.data.json

import android.app.Activity

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.constants.SpaceType
import com.syrino.android.features.content.posts.ContentController

/**
 * A tag a post can carry: a space (network or flex space) or a topic. A space's tag also says how
 * the member stands in that space.
 */
open class TagData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("theme") var theme: ThemeData = ThemeData()
    @JvmField @SerializedName("is_visible") var isVisible: Boolean = false
    @JvmField @SerializedName("avatar_url") var avatarUrl: String = ""
    @JvmField @SerializedName("privacy") var privacy: SpacePrivacy? = null
    @JvmField @SerializedName("is_member") var isMember: Boolean = false
    @JvmField @SerializedName("is_host") var isHost: Boolean = false
    @JvmField @SerializedName("is_moderator") var isModerator: Boolean = false
    @JvmField @SerializedName("joinable") var isJoinable: Boolean = false
    @JvmField @SerializedName("access_gated") var isAccessGated: Boolean = false
    @JvmField @SerializedName("has_space_about_plan_access") var hasSpaceAboutPlanAccess: Boolean = false

    override fun isEmpty(): Boolean = id == -1L

    /**
     * What a tap on the tag's badge opens, in the activity showing it: the about popup of the
     * space for a space's tag (network or flex space); a topic has nothing to open (null).
     */
    fun getAboutContentAction(): ((Activity) -> Unit)? =
        if (type.equals(SpaceType.NETWORK, true) || type.equals(SpaceType.FLEX_SPACE, true)) {
            { _ -> ContentController.selectSpaceIdForAboutPopup(id).go() }
        } else {
            null
        }
}
