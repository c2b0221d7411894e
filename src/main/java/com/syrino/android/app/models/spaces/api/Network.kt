package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.NetworkImpl
import com.syrino.android.app.models.spaces.OnlineLiveSpaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.space.FlexSpaceCollectionData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.extensions.empty
import com.syrino.android.features.gamification.data.GiftDefinitionData
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The community the app belongs to: the top space, which holds the members, the flex spaces
 * (grouped in collections) and the network-wide settings, links and live sessions.
 */
interface Network : OwnableSpace
{
    /** The web address of the network, ending with a slash. */
    val networkLink: String

    val articleCreationLink: String

    val externalTermsUrl: String

    val manageZoomUrl: String

    // region Sign-in

    /** Whether members sign in through the network's own identity provider (single sign-on). */
    val isSSO: Boolean

    /** Whether the identity provider owns the members' avatars, so they cannot change them here. */
    val isSSOAvatarLocked: Boolean

    val ssoAuthenticationUrl: String

    val ssoUseInternalBrowser: Boolean

    /** Whether signing up asks the member to accept the network's own privacy terms. */
    val isStrictPrivacy: Boolean

    // endregion

    // region Support

    val supportEnabled: Boolean

    val customSupportTitle: String?

    val customSupportLink: String?

    // endregion

    val isReferralEnabled: Boolean

    val hasPrivateCustomFields: Boolean

    /** The profile question whose answers make the network's segments; none by default. */
    val primaryCustomField: com.syrino.android.features.customfields.models.CustomField
        get() = com.syrino.android.features.customfields.models.CustomField.EMPTY

    fun hasBundles(): Boolean

    val shouldShowWelcomeChecklist: Boolean

    val shouldShowGlobalLiveGallery: Boolean

    /** The live sessions running in the network now. */
    val onlineLiveSpaces: OnlineLiveSpaces

    /** The member's welcome checklist in this network. */
    val welcomeChecklist: com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist

    // region Flex Space Collections

    val flexSpaceCollections: List<FlexSpaceCollectionData>

    fun getFlexSpaceCollectionName(collectionId: Long): String

    fun fetchFlexSpaceCollections(
        handler: SubscriptionHandler?,
        onSuccess: MNAction,
        onError: MNConsumer<CommandError>
    )

    // endregion

    // region Gamification

    /** The gifts members can give each other for points, once fetched. */
    val giftDefinitions: List<GiftDefinitionData>

    fun fetchGiftDefinitions(
        handler: SubscriptionHandler?,
        onSuccess: MNAction,
        onError: MNConsumer<CommandError>
    )

    // endregion

    /**
     * Placeholder network used while no network is loaded: nothing is enabled and every link is
     * empty.
     */
    object EMPTY : Network, OwnableSpace by OwnableSpace.EMPTY
    {
        override val networkLink: String = String.empty()
        override val articleCreationLink: String = String.empty()
        override val externalTermsUrl: String = String.empty()
        override val manageZoomUrl: String = String.empty()
        override val isSSO: Boolean = false
        override val isSSOAvatarLocked: Boolean = false
        override val ssoAuthenticationUrl: String = String.empty()
        override val ssoUseInternalBrowser: Boolean = false
        override val isStrictPrivacy: Boolean = false
        override val supportEnabled: Boolean = false
        override val customSupportTitle: String? = null
        override val customSupportLink: String? = null
        override val isReferralEnabled: Boolean = false
        override val hasPrivateCustomFields: Boolean = false
        override fun hasBundles(): Boolean = false
        override val shouldShowWelcomeChecklist: Boolean = false
        override val shouldShowGlobalLiveGallery: Boolean = false
        override val onlineLiveSpaces: OnlineLiveSpaces = OnlineLiveSpaces(-1)
        override val welcomeChecklist = com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist()
        override val flexSpaceCollections: List<FlexSpaceCollectionData> = emptyList()
        override fun getFlexSpaceCollectionName(collectionId: Long): String = String.empty()

        override fun fetchFlexSpaceCollections(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
        {
            onError.accept(CommandError.genericError())
        }

        override val giftDefinitions: List<GiftDefinitionData> = emptyList()

        override fun fetchGiftDefinitions(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
        {
            onError.accept(CommandError.genericError())
        }
    }

    companion object
    {
        /**
         * The network of the member's session, or [EMPTY] while there is none.
         */
        @JvmStatic
        fun current(): Network = AppSession.getCurrentNetworkOrNull() ?: EMPTY

        @JvmStatic
        fun hasCurrent(): Boolean = AppSession.getCurrentNetworkOrNull() != null

        @JvmStatic
        fun isCurrent(networkId: Long): Boolean = hasCurrent() && current().id == networkId

        /**
         * The network the member is signing up to or signing in to, before a session is set up;
         * with [fallbackToCurrent], the current network when there is no such network.
         */
        @JvmStatic
        @JvmOverloads
        fun intermediate(fallbackToCurrent: Boolean = false): Network =
            if (AppSession.hasIntermediateNetwork()) AppSession.getIntermediateNetwork() else if (fallbackToCurrent) current() else EMPTY

        /**
         * The network for [data], as loaded into the app's spaces: an already loaded network with
         * the same id takes the new data.
         */
        @JvmStatic
        fun from(data: NetworkData): Network = NetworkImpl.from(data)
    }
}
