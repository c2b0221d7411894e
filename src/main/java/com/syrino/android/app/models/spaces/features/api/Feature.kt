/*
 * Defines the base contract shared by space features: an id, display name, parent space id,
 * position and enabled flag, with updateData taking source data typed by T. refreshParent resolves
 * the parent space through FlexSpace.get(parentId) and refreshes it, passing the caller's handler
 * and callbacks straight through. EMPTY is the null object that the other features' EMPTY objects
 * delegate to. It reports -1 for id, parent and position, is disabled, has an empty name and maps
 * to no OwnableSpaceFeature.
 */
package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

interface Feature<T> : Serializable
{
    val id: FeatureId

    val name: MNString

    val parentId: Long

    val position: Int

    val isEnabled: Boolean

    object EMPTY: Feature<Any>
    {
        override val id: FeatureId
            get() = FeatureId.EMPTY

        override val parentId: Long
            get() = -1L

        override val position: Int
            get() = -1

        override val isEnabled: Boolean
            get() = false

        override val name: MNString
            get() = MNString.EMPTY

        override fun updateData(data: Any) = Unit

        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    /**
     * Updates this feature with the given source data.
     *
     * @param[data] the source data for this feature.
     * @return `Unit`
     */
    fun updateData(data: T): Unit

    // Both callbacks default to no-ops, so callers may pass only the handler; on Feature.EMPTY the
    // parentId is -1, so the lookup is made with -1.
    fun refreshParent(
        handler: SubscriptionHandler,
        onSuccess: MNAction = MNAction { },
        onError: MNConsumer<CommandError> = MNConsumer { }
    )
    {
        // Refreshes the parent space of this feature
        FlexSpace.get(parentId).refresh(
            handler,
            onSuccess,
            onError
        )
    }

    fun toOwnableSpaceFeature(): OwnableSpaceFeature?

    interface FeatureId
    {
        val value: Long

        // Sentinel id used by Feature.EMPTY, always reporting -1 as its value.
        object EMPTY : FeatureId
        {
            override val value: Long
                get() = -1L
        }
    }
}
