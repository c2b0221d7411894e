package com.syrino.android.features.welcomechecklist.models.json.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.flexspaces.data.FlexSpaceData

/**
 * One item of the welcome checklist as the server sends it: a space to visit, a post to read or a
 * suggested step, and whether the member has done it.
 */
class WelcomeChecklistItemData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("completed") var completed: Boolean = false
    @JvmField @SerializedName("space") var space: FlexSpaceData? = null
    @JvmField @SerializedName("post") var post: PostData = PostData()
    @JvmField @SerializedName("suggestion") var suggestion: SuggestionData = SuggestionData()

    val isFlexSpace: Boolean get() = type == TYPE_FLEX_SPACE
    val isPost: Boolean get() = type == TYPE_POST
    val isSuggestion: Boolean get() = type == TYPE_SUGGESTION

    /** The loaded space of a space item; [FlexSpace.EMPTY] for other items. */
    fun toSpace(): Space = space?.let { Spaces.fromData(it) } ?: FlexSpace.EMPTY

    override fun isEmpty(): Boolean = id == -1L

    companion object {
        const val TYPE_FLEX_SPACE = "flex_space"
        const val TYPE_POST = "post"
        const val TYPE_SUGGESTION = "suggestion"
    }
}
