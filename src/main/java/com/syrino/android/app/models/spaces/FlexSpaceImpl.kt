/*
 * Wraps a FlexSpaceData in nine feature objects (feed, events, members, discovery, chat, hashtab,
 * space page, event page, course), each built from the constructor's data. Later data reaches them
 * only through updateData, which hands it to every feature and then to the base class. features
 * turns them into the list of enabled features in position order. join asks the server to add the
 * user, marks the current user as a member and then reloads the space. Instances are meant to come
 * from from(), which goes through Spaces.update.
 */
package com.syrino.android.app.models.spaces

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.spaces.features.ChatImpl
import com.syrino.android.app.models.spaces.features.DiscoveryImpl
import com.syrino.android.app.models.spaces.features.EventPageImpl
import com.syrino.android.app.models.spaces.features.FlexSpaceEventImpl
import com.syrino.android.app.models.spaces.features.FlexSpaceFeedImpl
import com.syrino.android.app.models.spaces.features.FlexSpaceMemberListImpl
import com.syrino.android.app.models.spaces.features.HashtabImpl
import com.syrino.android.app.models.spaces.features.SpacePageImpl
import com.syrino.android.app.models.spaces.features.api.Chat
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.EventPage
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.Hashtab
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.models.spaces.features.api.SpacePage
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.app.models.spaces.features.CourseImpl

/**
 * A loaded flex space.
 */
class FlexSpaceImpl(data: FlexSpaceData) : OwnableSpaceImpl<FlexSpaceData>(data), FlexSpace
{
    // The feature objects are created once and never replaced, so updateData can cast each one
    // back to the concrete type it was built as.
    override val feedFeature: Feed<*> = FlexSpaceFeedImpl(data)

    override val eventFeature: Event<*> = FlexSpaceEventImpl(data)

    override val memberListFeature: MemberList<*> = FlexSpaceMemberListImpl(data)

    override val discoveryFeature: Discovery<*> = DiscoveryImpl(data)

    override val chatFeature: Chat<*> = ChatImpl(data)

    override val hashtabFeature: Hashtab<*> = HashtabImpl(data)

    override val spacePageFeature: SpacePage<*> = SpacePageImpl(data)

    override val eventPageFeature: EventPage<*> = EventPageImpl(data)

    override val courseFeature: Course<*> = CourseImpl(data)

    override fun setReceiveNotifications(receive: Boolean)
    {
        data.receiveNotifications = receive
    }

    // Each cast names the type the matching field was created with, so changing a feature's
    // implementation means changing its cast here too, or the cast throws ClassCastException. A
    // new feature needs a line here and an entry in features.
    override fun updateData(data: FlexSpaceData)
    {
        (feedFeature as FlexSpaceFeedImpl).updateData(data)
        (eventFeature as FlexSpaceEventImpl).updateData(data)
        (memberListFeature as FlexSpaceMemberListImpl).updateData(data)
        // DiscoveryImpl is generic and its type argument is erased at run time, so this cast is
        // unchecked; it holds because the field was built from FlexSpaceData.
        @Suppress("UNCHECKED_CAST")
        (discoveryFeature as DiscoveryImpl<FlexSpaceData>).updateData(data)
        (chatFeature as ChatImpl).updateData(data)
        (hashtabFeature as HashtabImpl).updateData(data)
        (spacePageFeature as SpacePageImpl).updateData(data)
        (eventPageFeature as EventPageImpl).updateData(data)
        (courseFeature as CourseImpl).updateData(data)
        // The base class takes the data last, so by then every feature already holds the new data.
        super.updateData(data)
    }

    // Computed again on each read. Disabled features are dropped and the rest ordered by position,
    // e.g. feed at 2, chat at 1 and events disabled gives [chat, feed]; sortedBy is stable, so
    // equal positions keep the order listed here.
    override val features: List<Feature<*>>
        get() = listOf(feedFeature, eventFeature, memberListFeature, discoveryFeature, chatFeature, hashtabFeature,
                       spacePageFeature, eventPageFeature, courseFeature).filter { it.isEnabled }.sortedBy { it.position }

    override val siloName: MNString
        get() = MNString.fromStringRes(R.string.space_silo_flex_space)

    override val collectionId: Long
        get() = data.collectionId

    override var hasPendingInviteRequest: Boolean
        get() = data.hasPendingInviteRequest
        set(value)
        {
            // The data is written before notifyChange runs, so anything that reads the flag during
            // that call already sees the new value; reading the flag never notifies.
            data.hasPendingInviteRequest = value
            notifyChange()
        }

    /** The network's link for creating an event, with this space as the event's tag. */
    override val eventCreationLink: String
        get() = Space.getEventCreationLink(id, type)

    override fun join(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        // A failed join goes straight to onError. On success, the current user is marked as a
        // member of this id before the refresh, and onSuccess and onError are passed on to
        // refresh, so the caller hears the outcome from the reload rather than from the join
        // itself.
        NetworkPresenter.joinFlexSpace(handler, id, {
            User.current().toggleFlexSpaceMember(id, true)
            refresh(handler, onSuccess, onError)
        }, onError)
    }

    companion object
    {
        // Spaces.update gets the class and a lambda that builds a new FlexSpaceImpl from the data
        // it is given.
        @JvmStatic
        fun from(data: FlexSpaceData): FlexSpaceImpl = Spaces.update(data, FlexSpaceImpl::class.java) { FlexSpaceImpl(it) }
    }
}
