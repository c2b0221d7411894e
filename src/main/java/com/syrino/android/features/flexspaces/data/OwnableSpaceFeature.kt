package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString

/**
 * The features a space can show as tabs, as the server names them in a space's navigation tabs.
 */
enum class OwnableSpaceFeature {
    @SerializedName("feed") FEED,
    @SerializedName("events") EVENTS,
    @SerializedName("event_page") EVENT_PAGE,
    @SerializedName("hashtab") HASHTAB,
    @SerializedName("chat") CHAT,
    @SerializedName("member_list") MEMBER_LIST,
    @SerializedName("space_page") SPACE_PAGE,
    @SerializedName("course") COURSE,
    @SerializedName("discovery") DISCOVERY;

    companion object {
        /**
         * The name a feature's tab takes when the space gives it none.
         */
        @JvmStatic
        fun getDefaultName(feature: OwnableSpaceFeature?): MNString = when (feature) {
            FEED -> MNString.fromStringRes(R.string.feed)
            EVENTS -> MNString.fromStringRes(R.string.space_feature_events)
            EVENT_PAGE -> MNString.fromStringRes(R.string.space_feature_event_page)
            HASHTAB -> MNString.fromStringRes(R.string.space_feature_hashtab)
            CHAT -> MNString.fromStringRes(R.string.networks_nav_item_chat)
            MEMBER_LIST -> MNString.fromStringRes(R.string.members)
            SPACE_PAGE -> MNString.fromStringRes(R.string.space_page)
            COURSE -> MNString.fromStringRes(R.string.space_feature_course)
            DISCOVERY -> MNString.fromStringRes(R.string.space_feature_discovery)
            null -> MNString.EMPTY
        }

        /**
         * Whether [feature] names a feature at all: a tab whose feature this app does not know
         * arrives as null.
         */
        @JvmStatic
        fun isValidFeature(feature: OwnableSpaceFeature?): Boolean = feature != null
    }
}
