/*
 * Declares the hashtab feature type, which adds only a typed HashtabId over Feature and maps to
 * OwnableSpaceFeature.HASHTAB. Its EMPTY object takes every other member from Feature.EMPTY and
 * maps to null.
 */
package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.models.spaces.features.api.Feature.FeatureId
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

interface Hashtab<T> : Feature<T>
{
    override val id: HashtabId

    object EMPTY : Hashtab<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: HashtabId = HashtabId(-1)

        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    class HashtabId(override val value: Long) : FeatureId

    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.HASHTAB
}
