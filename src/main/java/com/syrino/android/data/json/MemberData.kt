/*
 * Adds profile fields to the id, name and avatar of PersonThinData and keeps its isEmpty, which
 * holds while the id is still -1. isCurrentUser checks User.hasCurrent before reading
 * User.current, so it is false when no one is signed in.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.models.User
import com.syrino.android.features.badges.data.BadgeData
import com.syrino.android.features.profile.data.StreakData

/**
 * A member of the network as the member endpoints send it, with the intro, badges and activity
 * streaks their profile shows.
 */
open class MemberData : PersonThinData() {
    @JvmField @SerializedName("email") var email: String = ""
    @JvmField @SerializedName("location") var location: String = ""
    @JvmField @SerializedName("mini_bio") var miniBio: String = ""
    @JvmField @SerializedName("is_invite_placeholder") var isInvitePlaceholder: Boolean = false
    @JvmField @SerializedName("is_followed") var isFollowed: Boolean = false
    @JvmField @SerializedName("is_blacklisted") var isBlacklisted: Boolean = false
    @JvmField @SerializedName("enabled_features") var enabledFeatures: MemberFeaturesData = MemberFeaturesData()
    /**
     * This defaults to true when the field is absent, as does privateChat inside enabledFeatures.
     * They are separate fields, and nothing here keeps them in step.
     */
    @JvmField @SerializedName("private_chat_enabled") var isPrivateChatEnabled: Boolean = true
    @JvmField @SerializedName("personal_links") var personalLinks: List<EmbeddedLinkData> = emptyList()
    @JvmField @SerializedName("introduction_text") var introductionText: String = ""
    @JvmField @SerializedName("badges") var badges: List<BadgeData> = emptyList()
    @JvmField @SerializedName("streaks") var streaks: List<StreakData> = emptyList()

    /** Whether this member is the signed-in member. */
    val isCurrentUser: Boolean
        get() = User.hasCurrent() && User.current().id == id
}
