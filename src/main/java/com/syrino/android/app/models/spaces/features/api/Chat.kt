/*
 * Types a space's chat as a Feature whose id is a Chat.Id, so chat ids are kept apart from other
 * features' ids, and gives an EMPTY chat whose remaining members come from Feature.EMPTY.
 */
package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.models.spaces.features.api.Feature.FeatureId
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/**
 * The chat of a space: a conversation all its members share.
 */
interface Chat<T> : Feature<T>
{
    override val id: Id

    object EMPTY : Chat<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: Id = Id(-1)

        // The empty chat maps to no ownable feature; real chats report CHAT.
        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    class Id(override val value: Long) : FeatureId

    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.CHAT
}
