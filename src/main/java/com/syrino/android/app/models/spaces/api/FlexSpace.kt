package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.FlexSpaceImpl
import com.syrino.android.app.models.spaces.SpaceRepository
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.features.api.Chat
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.app.models.spaces.features.api.EventPage
import com.syrino.android.app.models.spaces.features.api.Hashtab
import com.syrino.android.app.models.spaces.features.api.SpacePage
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A space inside the network that hosts create: its own members, feed, events, chat and pages,
 * grouped with others in a collection of the network.
 */
interface FlexSpace : OwnableSpace
{
    /** The network collection the space is listed in. */
    val collectionId: Long

    /** Whether the member has asked to join and a host has not answered yet. */
    var hasPendingInviteRequest: Boolean

    val chatFeature: Chat<*>

    val hashtabFeature: Hashtab<*>

    val spacePageFeature: SpacePage<*>

    val eventPageFeature: EventPage<*>

    val courseFeature: Course<*>

    /** Records whether the member gets the space's notifications (the server has it already). */
    fun setReceiveNotifications(receive: Boolean)

    /** Whether the member can open the space itself, as its members can; others see its about page. */
    val canNavigateToSpace: Boolean
        get() = isMember

    /** Whether the space runs a course. */
    val hasCourse: Boolean
        get() = courseFeature.isEnabled

    /**
     * Makes the member a member of the space: asks the server, then loads the space again so its
     * features open up.
     */
    fun join(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)

    /**
     * Ends the member's membership of the space: asks the server, then drops the space from the
     * member's spaces.
     */
    fun leave(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        NetworkPresenter.leaveNetwork(handler, id, {
            User.current().toggleFlexSpaceMember(id, false)
            onSuccess.run()
        }, onError)
    }

    /**
     * Placeholder flex space: not in any collection, no feature enabled, nothing to join.
     */
    object EMPTY : FlexSpace, OwnableSpace by OwnableSpace.EMPTY
    {
        override val collectionId: Long = -1

        override var hasPendingInviteRequest: Boolean
            get() = false
            set(value) = Unit

        override val chatFeature: Chat<*> = Chat.EMPTY

        override val hashtabFeature: Hashtab<*> = Hashtab.EMPTY

        override val spacePageFeature: SpacePage<*> = SpacePage.EMPTY

        override val eventPageFeature: EventPage<*> = EventPage.EMPTY

        override val courseFeature: Course<*> = Course.EMPTY

        override fun setReceiveNotifications(receive: Boolean) = Unit

        override fun join(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
        {
            onError.accept(CommandError.genericError())
        }
    }

    /**
     * Lookups give [EMPTY] for an id that is not a loaded flex space.
     */
    companion object : SpaceRepository<FlexSpace>
    {
        @JvmStatic
        override fun get(spaceId: Long): FlexSpace = Spaces.get(spaceId) as? FlexSpace ?: EMPTY

        @JvmStatic
        override fun getOrFetch(
            handler: SubscriptionHandler?,
            spaceId: Long,
            inviteToken: String?,
            referralToken: String?,
            onSuccess: MNConsumer<FlexSpace>,
            onError: MNConsumer<CommandError>
        )
        {
            val space = Spaces.get(spaceId) as? FlexSpace
            if (space != null)
            {
                onSuccess.accept(space)
            }
            else
            {
                refresh(handler, spaceId, inviteToken, referralToken, onSuccess, onError)
            }
        }

        @JvmStatic
        override fun refresh(
            handler: SubscriptionHandler?,
            spaceId: Long,
            inviteToken: String?,
            referralToken: String?,
            onSuccess: MNConsumer<FlexSpace>,
            onError: MNConsumer<CommandError>
        )
        {
            Space.refresh(handler, spaceId, inviteToken, referralToken, { space ->
                if (space is FlexSpace) onSuccess.accept(space) else onError.accept(CommandError.genericError())
            }, onError)
        }

        /**
         * Loads the flex space with [spaceId] again.
         */
        @JvmStatic
        fun refresh(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNAction, onError: MNConsumer<CommandError>)
        {
            refresh(handler, spaceId, null, null, { onSuccess.run() }, onError)
        }

        /**
         * The flex space for [data], as loaded into the app's spaces.
         */
        @JvmStatic
        fun from(data: com.syrino.android.features.flexspaces.data.FlexSpaceData): FlexSpace = FlexSpaceImpl.from(data)
    }
}
