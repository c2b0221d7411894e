package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.models.spaces.features.api.Feature.FeatureId
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/**
 * The page a host writes about a space.
 */
interface SpacePage<T> : Feature<T>
{
    override val id: Id

    /**
     * The status of the page's post: `posted` once it is published.
     */
    val status: String

    val isHidden: Boolean
        get() = status != "posted"

    object EMPTY : SpacePage<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: Id = Id(-1)

        override val status: String
            get() = ""

        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    class Id(override val value: Long) : FeatureId

    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.SPACE_PAGE
}
