/*
 * Types a space's member list as a Feature whose id is a MemberList.Id, with an EMPTY object that
 * takes its other members from Feature.EMPTY.
 */
package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.models.spaces.features.api.Feature.FeatureId
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/**
 * The list of a space's members.
 */
interface MemberList<T> : Feature<T>
{
    override val id: Id

    object EMPTY : MemberList<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: Id = Id(-1)

        // Null, so the empty list maps to no ownable feature, while real member lists report
        // MEMBER_LIST.
        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    class Id(override val value: Long) : FeatureId

    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.MEMBER_LIST
}
