/*
 * Wraps a NetworkData in four feature objects that updateData keeps in step with new data. It also
 * holds state that updateData leaves alone: an OnlineLiveSpaces made from the network id, a
 * WelcomeChecklist, and flex-space collections and gift definitions that start empty until their
 * fetch methods succeed. Most properties read straight through to the current data. A few combine
 * a data flag with other state. from builds instances through Spaces.update.
 */
package com.syrino.android.app.models.spaces

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.DiscoveryImpl
import com.syrino.android.app.models.spaces.features.NetworkEventImpl
import com.syrino.android.app.models.spaces.features.NetworkFeedImpl
import com.syrino.android.app.models.spaces.features.NetworkMemberListImpl
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.space.FlexSpaceCollectionData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A loaded network.
 */
class NetworkImpl(data: NetworkData) : OwnableSpaceImpl<NetworkData>(data), Network
{
    // The feature objects are created once from the constructor's data and are cast back to these
    // concrete types in updateData.
    override val feedFeature: Feed<*> = NetworkFeedImpl(data)

    override val eventFeature: Event<*> = NetworkEventImpl(data)

    override val memberListFeature: MemberList<*> = NetworkMemberListImpl(data)

    override val discoveryFeature: Discovery<*> = DiscoveryImpl(data)

    // Built once from the id in the first data; updateData does not rebuild it.
    override val onlineLiveSpaces: OnlineLiveSpaces = OnlineLiveSpaces(data.id)
    // A new checklist per instance; nothing here fills it from the data.
    override val welcomeChecklist = com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist()

    // Empty until fetchFlexSpaceCollections succeeds; the private setter leaves that fetch as the
    // only writer.
    override var flexSpaceCollections: List<FlexSpaceCollectionData> = emptyList()
        private set

    override var giftDefinitions: List<GiftDefinitionData> = emptyList()
        private set

    // Only the four feature objects and the base class get the new data; collections, gifts, live
    // spaces and the checklist keep what they had.
    override fun updateData(data: NetworkData)
    {
        (feedFeature as NetworkFeedImpl).updateData(data)
        (eventFeature as NetworkEventImpl).updateData(data)
        (memberListFeature as NetworkMemberListImpl).updateData(data)
        // DiscoveryImpl's type argument is erased, so this cast is unchecked; it holds because the
        // field was built from NetworkData.
        @Suppress("UNCHECKED_CAST")
        (discoveryFeature as DiscoveryImpl<NetworkData>).updateData(data)
        super.updateData(data)
    }

    override val siloName: MNString
        get() = MNString.fromStringRes(R.string.space_silo_network)

    override val networkId: Long
        get() = data.id

    override val networkLink: String
        get() = data.networkLink

    override val articleCreationLink: String
        get() = data.articleCreationLink

    override val eventCreationLink: String
        get() = data.eventCreationLink

    override val externalTermsUrl: String
        get() = data.externalTermsUrl

    override val manageZoomUrl: String
        get() = data.manageZoomUrl

    override val isSSO: Boolean
        get() = data.isSSO

    override val isSSOAvatarLocked: Boolean
        get() = data.isSSOAvatarLocked

    override val ssoAuthenticationUrl: String
        get() = data.ssoAuthenticationUrl

    override val ssoUseInternalBrowser: Boolean
        get() = data.ssoUseInternalBrowser

    override val isStrictPrivacy: Boolean
        get() = data.isStrictPrivacy

    override val supportEnabled: Boolean
        get() = data.supportEnabled

    override val customSupportTitle: String?
        get() = data.customSupportTitle

    override val customSupportLink: String?
        get() = data.customSupportLink

    override val isReferralEnabled: Boolean
        get() = data.isReferralEnabled

    override val hasPrivateCustomFields: Boolean
        get() = data.hasPrivateCustomFields

    override val primaryCustomField: com.syrino.android.features.customfields.models.CustomField
        get() = data.primaryCustomField

    override fun hasBundles(): Boolean = data.hasBundles

    // Both the server's show flag and the WELCOME_CHECKLIST feature flag must be on.
    override val shouldShowWelcomeChecklist: Boolean
        get() = data.showWelcomeChecklist && isFeatureFlagEnabled(FeatureFlag.WELCOME_CHECKLIST)

    // The server's flag alone is not enough; at least one live space must be counted online.
    override val shouldShowGlobalLiveGallery: Boolean
        get() = data.showGlobalLiveGallery && onlineLiveSpaces.count > 0

    // Gives the first collection with a matching id, or "" when no collection has that id or its
    // name is null; before the first fetch, every id gives "".
    override fun getFlexSpaceCollectionName(collectionId: Long): String =
        flexSpaceCollections.firstOrNull { it.id == collectionId }?.name.orEmpty()

    override fun fetchFlexSpaceCollections(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        // The collections are sorted by position before they are stored, and stored before
        // notifyChange and onSuccess run, so both see the sorted list. A failed fetch goes to
        // onError and keeps the previous list.
        NetworkPresenter.getFlexSpaceCollections(handler, id, { collections ->
            flexSpaceCollections = collections.sortedBy { it.position }
            notifyChange()
            onSuccess.run()
        }, onError)
    }

    override fun fetchGiftDefinitions(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        NetworkPresenter.getGiftDefinitions(handler, id, { gifts ->
            giftDefinitions = gifts
            onSuccess.run()
        }, onError)
    }

    companion object
    {
        // Spaces.update gets the class and a lambda that builds a new NetworkImpl from the data it
        // is given.
        @JvmStatic
        fun from(data: NetworkData): NetworkImpl = Spaces.update(data, NetworkImpl::class.java) { NetworkImpl(it) }
    }
}
