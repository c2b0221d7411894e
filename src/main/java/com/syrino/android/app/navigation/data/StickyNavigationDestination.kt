package com.syrino.android.app.navigation.data

import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import java.io.Serializable

/**
 * Where the main tab opens: the destination the user last chose in the navigation drawer, kept
 * across launches. [entityId] is the ID of what was chosen (the space of a feature, a collection).
 */
data class StickyNavigationDestination(
    val type: Type,
    val entityId: Long,
    val feature: OwnableSpaceFeature? = null
) : Serializable
{
    enum class Type
    {
        /** A feature of the whole network: its feed, events, members, ... */
        GLOBAL_FEATURE,
        /** A collection of spaces. */
        COLLECTION
    }

    companion object
    {
        /**
         * The network-wide [feature] (of the network [Feature.parentId]).
         */
        @JvmStatic
        fun createForGlobalFeature(feature: Feature<*>): StickyNavigationDestination =
            StickyNavigationDestination(Type.GLOBAL_FEATURE, feature.parentId, feature.toOwnableSpaceFeature())
    }
}
