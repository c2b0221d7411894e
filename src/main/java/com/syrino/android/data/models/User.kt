package com.syrino.android.data.models

import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.features.invite.data.AmbassadorProgressData
import app.userrefresh.RefreshUserData
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.UserRole
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.UserData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The signed-in member. Reads come from the [data] the server last sent. Profile edits and
 * settings are kept as pending changes ([isDirty]) until [commitChanges] sends them (or
 * [clearChanges] drops them); what the member does elsewhere in the app (following, saving,
 * muting, ...) is recorded here as soon as the server has accepted it. Listeners added with
 * [addDataUpdatedEventListener] hear of every change.
 */
class User(data: UserData) : Person(data)
{
    var userData: UserData = data

    override val data: UserData
        get() = userData

    /** Edits not sent yet, by the field name the server knows them under. */
    private val changes = LinkedHashMap<String, Any?>()

    private val dataUpdatedEventListeners = CopyOnWriteArrayList<MNAction>()

    private fun <T> pending(key: String, value: T): T
    {
        @Suppress("UNCHECKED_CAST")
        return if (changes.containsKey(key)) changes[key] as T else value
    }

    // region Profile

    var email: String
        get() = pending(EMAIL, data.email)
        set(value) { changes[EMAIL] = value }

    // region Ambassador levels

    /** The ambassador level the member reached. */
    val level: AmbassadorProgressData
        get() = data.ambassadorLevel

    /** How many members joined on the member's invitations. */
    val numReferrals: Int
        get() = data.numReferrals

    /** The first level the member has not reached; an empty level once all are reached. */
    val nextAmbassadorLevel: AmbassadorLevel
        get() = data.ambassadorLevels.firstOrNull { !it.isAchieved } ?: AmbassadorLevel()

    /** The network's level [ambassadorLevelId]; an empty level for an unknown id. */
    fun getAmbassadorLevel(ambassadorLevelId: Long): AmbassadorLevel =
        data.ambassadorLevels.firstOrNull { it.id == ambassadorLevelId } ?: AmbassadorLevel()

    /** The member has seen that they reached a new level. */
    fun clearAmbassadorNewLevelReached()
    {
        data.ambassadorLevel.newLevelReached = false
    }

    // endregion

    override var firstName: String
        get() = pending(FIRST_NAME, data.firstName)
        set(value) { changes[FIRST_NAME] = value }

    override var lastName: String
        get() = pending(LAST_NAME, data.lastName)
        set(value) { changes[LAST_NAME] = value }

    override var miniBio: String
        get() = pending(MINI_BIO, data.miniBio)
        set(value) { changes[MINI_BIO] = value }

    var introductionText: String
        get() = pending(INTRODUCTION_TEXT, data.introductionText)
        set(value) { changes[INTRODUCTION_TEXT] = value }

    val introductionId: Long
        get() = data.introductionId

    /** A new background image (its uploaded asset) to send with the next commit. */
    var newBackground: String?
        get() = pending(BACKGROUND, null)
        set(value) { changes[BACKGROUND] = value }

    override val avatarUrl: String
        get() = if (changes.containsKey(CLEAR_AVATAR)) "" else data.avatarUrl

    val greyscaleAvatarUrl: String
        get() = data.greyscaleAvatarUrl

    fun isDefaultAvatar(): Boolean = changes.containsKey(CLEAR_AVATAR) || data.isDefaultAvatar || data.avatarUrl.isBlank()

    /**
     * Removes the avatar with the next commit.
     */
    fun clearAvatar()
    {
        changes[CLEAR_AVATAR] = true
    }

    /**
     * Makes [selectedItems] the member's answer to the profile question [customFieldId] with the
     * next commit; answers to several questions are sent together (profile2: the profile edit
     * screen's custom field result).
     */
    fun setSelectedSegments(customFieldId: Long, selectedItems: List<Long>)
    {
        @Suppress("UNCHECKED_CAST")
        val answers = (changes[SELECTED_SEGMENTS] as? Map<String, List<Long>>).orEmpty().toMutableMap()
        answers[customFieldId.toString()] = selectedItems
        changes[SELECTED_SEGMENTS] = answers
    }

    /** The network's profile questions with the member's answers. */
    fun getCustomFields(): List<CustomField> = data.customFields

    /**
     * Makes [text] the member's answer to the text question [customField] with the next commit;
     * answers to several questions are sent together.
     */
    fun updateTextCustomField(customField: CustomField, text: String)
    {
        @Suppress("UNCHECKED_CAST")
        val answers = (changes[TEXT_CUSTOM_FIELDS] as? Map<String, String>).orEmpty().toMutableMap()
        answers[customField.id.toString()] = text
        changes[TEXT_CUSTOM_FIELDS] = answers
        customField.textValue = text
    }

    /**
     * Whether the location was given by the member (or found by the device), not guessed by the
     * server.
     */
    fun hasRealLocation(): Boolean = data.location.isNotBlank() && !data.hasGuessedLocation

    var hasGuessedLocation: Boolean
        get() = data.hasGuessedLocation
        set(value) { data.hasGuessedLocation = value }

    override val location: String
        get() = pending(LOCATION, data.location)

    /**
     * The member's coordinates as they shared them, sent with the next commit; null until set.
     */
    var latitude: Double?
        get() = pending(LATITUDE, null)
        set(value) { changes[LATITUDE] = value }

    var longitude: Double?
        get() = pending(LONGITUDE, null)
        set(value) { changes[LONGITUDE] = value }

    /**
     * Takes [location] as the member's place with the next commit.
     */
    fun setLocationData(location: LocationData)
    {
        changes[LOCATION] = location.location
    }

    /**
     * Removes the member's place with the next commit.
     */
    fun clearLocationData()
    {
        changes[LOCATION] = ""
    }

    /**
     * Drops the place the server guessed for the member: it is removed with the next commit, and no
     * longer counts as guessed.
     */
    fun clearGuessedLocation()
    {
        clearLocationData()
        data.hasGuessedLocation = false
    }

    /**
     * Takes [links] as the member's personal links, in this order, with the next commit.
     */
    fun setPersonalLinks(links: List<EmbeddedLinkData>)
    {
        changes[PERSONAL_LINKS] = links.toList()
        personalLinksList.clear()
        personalLinksList.addAll(links)
    }

    /** Removes the member's personal links with the next commit. */
    fun clearPersonalLinks() = setPersonalLinks(emptyList())

    val isDirty: Boolean
        get() = changes.isNotEmpty()

    // endregion

    // region Roles

    val role: UserRole?
        get() = data.membership.role

    val isHost: Boolean
        get() = role == UserRole.OWNER || role == UserRole.ADMIN || role == UserRole.HOST

    val isModerator: Boolean
        get() = role == UserRole.MODERATOR

    fun isHostOrModerator(): Boolean = isHost || isModerator

    /** A member who joined without a plan and can only look around. */
    fun isLimitedMember(): Boolean = data.membership.isLimited

    fun isHostOf(space: OwnableSpace): Boolean = if (space is Network) isHost else space.id in data.hostOf

    fun isModeratorOf(space: OwnableSpace): Boolean = if (space is Network) isHostOrModerator() else isHostOf(space) || space.id in data.moderatorOf

    fun isMemberOf(space: OwnableSpace): Boolean = if (space is Network) role != null else isFlexSpaceMember(space.id)

    fun isFlexSpaceMember(spaceId: Long): Boolean = spaceId in data.flexSpaceIds

    fun toggleFlexSpaceMember(spaceId: Long, isMember: Boolean)
    {
        data.flexSpaceIds = toggle(data.flexSpaceIds, spaceId, isMember)
        notifyDataUpdated()
    }

    fun toggleFlexSpaceHost(spaceId: Long, isHost: Boolean)
    {
        data.hostOf = toggle(data.hostOf, spaceId, isHost)
        notifyDataUpdated()
    }

    fun toggleFlexSpaceModerator(spaceId: Long, isModerator: Boolean)
    {
        data.moderatorOf = toggle(data.moderatorOf, spaceId, isModerator)
        notifyDataUpdated()
    }

    fun isSelf(person: PersonThinData): Boolean = person.id == id

    fun canNetworkInvite(): Boolean = Network.current().canInvite() && !isLimitedMember()

    /** Owners cannot leave the network they own. */
    fun shouldBeAllowedNetworkLeave(): Boolean = data.membership.canLeave && role != UserRole.OWNER

    // endregion

    // region Members

    fun hasFollowedMember(member: PersonThinData): Boolean = member.id in data.followedMemberIds

    fun toggleMemberFollow(memberId: Long, isFollowed: Boolean)
    {
        data.followedMemberIds = toggle(data.followedMemberIds, memberId, isFollowed)
        notifyDataUpdated()
    }

    fun hasBlacklistedMember(memberId: Long): Boolean = memberId in data.blacklistedMemberIds

    fun toggleMemberBlacklist(memberId: Long, isBlacklisted: Boolean)
    {
        data.blacklistedMemberIds = toggle(data.blacklistedMemberIds, memberId, isBlacklisted)
        notifyDataUpdated()
    }

    /** Whether a host has blocked the member in the network. */
    val isBlacklisted: Boolean
        get() = data.isBlacklisted

    val isGloballyBlacklisted: Boolean
        get() = data.isGloballyBlacklisted

    val isNetworkBlacklisted: Boolean
        get() = data.isNetworkBlacklisted

    // endregion

    // region Chat

    /** Whether the member lets others start private chats with them. */
    val isPrivateChatEnabled: Boolean
        get() = pending(PRIVATE_CHAT_ENABLED, data.isPrivateChatEnabled)

    /**
     * Whether the member can chat privately with [member]: the network allows private chats and
     * both have them on (a network that lets members decide on their own), and neither blocked
     * the other.
     */
    fun isPrivateChatEnabled(member: MemberData): Boolean
    {
        val network = Network.current()
        if (!network.isFeatureFlagEnabled(FeatureFlag.PRIVATE_CHAT) || hasBlacklistedMember(member.id) || member.isBlacklisted) return false
        if (!network.isFeatureFlagEnabled(FeatureFlag.INDIVIDUAL_PRIVATE_CHAT_CONTROL)) return true
        return isPrivateChatEnabled && member.isPrivateChatEnabled
    }

    fun togglePrivateChat(isEnabled: Boolean, markDirty: Boolean)
    {
        if (markDirty) changes[PRIVATE_CHAT_ENABLED] = isEnabled else data.isPrivateChatEnabled = isEnabled
    }

    val isShowMutedConversationsEnabled: Boolean
        get() = data.showMutedConversations

    val isShowOnlyPrivateConversationsEnabled: Boolean
        get() = data.showOnlyPrivateConversations

    val unreadChatCount: Int
        get() = data.unreadChatCount

    fun updateNetworkUnreadMessageCount(count: Int)
    {
        if (data.unreadChatCount == count) return
        data.unreadChatCount = count
        notifyDataUpdated()
    }

    fun hasMutedSpaceChatConversation(conversationId: Long): Boolean = conversationId in data.mutedSpaceChatIds

    // endregion

    // region Notifications

    fun hasDisabledNotificationsForSpace(spaceId: Long): Boolean = spaceId in data.notificationDisabledSpaceIds

    fun addNotificationDisabledSpace(spaceId: Long)
    {
        data.notificationDisabledSpaceIds = toggle(data.notificationDisabledSpaceIds, spaceId, true)
    }

    fun removeNotificationDisabledSpace(spaceId: Long)
    {
        data.notificationDisabledSpaceIds = toggle(data.notificationDisabledSpaceIds, spaceId, false)
    }

    val unreadNotificationCount: Int
        get() = data.unreadNotificationCount

    fun setUnreadNotificationCount(count: Int)
    {
        data.unreadNotificationCount = count
        notifyDataUpdated()
    }

    /**
     * Switches one way of delivering notifications (push, email) with the next commit.
     */
    fun setNotificationDeliverySetting(channel: String, isEnabled: Boolean)
    {
        @Suppress("UNCHECKED_CAST")
        val settings = (changes[NOTIFICATION_DELIVERY] as? Map<String, Boolean>)?.toMutableMap() ?: data.notificationDeliverySettings.toMutableMap()
        settings[channel] = isEnabled
        changes[NOTIFICATION_DELIVERY] = settings
    }

    /**
     * Switches one of the member's notification settings (by the setting's id) with the next
     * commit.
     */
    fun setNotificationSettingFlag(settingId: String, isEnabled: Boolean)
    {
        @Suppress("UNCHECKED_CAST")
        val settings = (changes[NOTIFICATION_SETTINGS] as? Map<String, Boolean>)?.toMutableMap() ?: mutableMapOf()
        settings[settingId] = isEnabled
        changes[NOTIFICATION_SETTINGS] = settings
    }

    // endregion

    // region Posts

    fun hasSavedPost(postId: Long): Boolean = postId in data.savedPostIds

    fun setSavedPosts(postIds: List<Long>)
    {
        data.savedPostIds = postIds.toList()
        notifyDataUpdated()
    }

    fun hasCommentedOnPost(postId: Long): Boolean = postId in data.commentedPostIds

    fun toggleCommentedOnPost(postId: Long, hasCommented: Boolean)
    {
        data.commentedPostIds = toggle(data.commentedPostIds, postId, hasCommented)
    }

    fun hasMutedPost(postId: Long): Boolean = postId in data.mutedPostIds

    fun hasMutedBefore(): Boolean = data.hasMutedBefore

    /** Remembers that the member muted a post, so the explanation of muting is not shown again. */
    fun markFirstMute()
    {
        data.hasMutedBefore = true
    }

    fun hasAnsweredPoll(postId: Long): Boolean = postId in data.answeredPollIds

    /** Remembers that the member answered the poll of post [postId], with [poll]. */
    fun addPollAnswer(postId: Long, poll: com.syrino.android.data.json.UserPollData)
    {
        if (postId !in data.answeredPollIds) data.answeredPollIds = data.answeredPollIds + postId
    }

    // endregion

    // region Feed

    val lastSeenFeedIds: List<String>
        get() = data.lastSeenFeedIds

    fun updateLastSeenFeedIDs(lastSeenIds: List<String>)
    {
        data.lastSeenFeedIds = lastSeenIds.toList()
        notifyDataUpdated()
    }

    // endregion

    // region Settings

    val isGifAutoplayEnabled: Boolean
        get() = pending(GIF_AUTOPLAY_ENABLED, data.gifAutoplayEnabled)

    fun toggleGifAutoplay(isEnabled: Boolean, markDirty: Boolean)
    {
        if (markDirty) changes[GIF_AUTOPLAY_ENABLED] = isEnabled else data.gifAutoplayEnabled = isEnabled
    }

    val usedIntercom: Boolean
        get() = pending(USED_INTERCOM, data.usedIntercom)

    /** Records, among the pending changes, that the member has used Intercom. */
    fun trackUsedIntercom()
    {
        changes[USED_INTERCOM] = true
    }

    val intercomHash: String
        get() = data.intercomHash

    val isMFARequired: Boolean
        get() = data.isMFARequired

    fun hasAcceptedPrivacyPolicy(): Boolean = data.hasAcceptedPrivacyPolicy

    /**
     * Whether the member has accepted the strict privacy policy: the current answer at once, then
     * each change as the member's data is updated.
     */
    val hasAcceptedStrictPrivacyPolicy: Flow<Boolean>
        get() = callbackFlow {
            val listener = MNAction { trySend(data.hasAcceptedStrictPrivacyPolicy) }
            trySend(data.hasAcceptedStrictPrivacyPolicy)
            addDataUpdatedEventListener(listener)
            awaitClose { removeDataUpdatedEventListener(listener) }
        }.distinctUntilChanged()

    /** The page the network greets the member with once, in a popup; blank for none. */
    val greetingPopupUrl: String
        get() = data.greetingPopupUrl

    var shouldShowWelcomeChecklistDetail: Boolean
        get() = data.showWelcomeChecklistDetail
        set(value) { data.showWelcomeChecklistDetail = value }

    // endregion

    // region Payments

    val hasActiveAppleSubscription: Boolean
        get() = data.hasActiveAppleSubscription

    /** Whether the member's subscription to the network is set to end (cancelled, still running). */
    val hasCancelingNetworkSubscription: Boolean
        get() = data.hasCancelingNetworkSubscription

    fun hasPastDueSubscription(): Boolean = data.hasPastDueSubscription

    fun isPastDueSubscriptionApple(): Boolean = data.isPastDueSubscriptionApple

    /** Whether to remind the member, in a popup, that a payment of theirs is past due. */
    fun shouldShowPastDueReminderPopup(): Boolean = hasPastDueSubscription()

    /** Whether a payment of the member waits for them to confirm it with their bank. */
    fun needsPaymentAuthorization(): Boolean = data.needsPaymentAuthorization

    fun hasPurchasesOrSubscriptions(): Boolean = data.hasPurchasesOrSubscriptions

    fun hasPendingBundles(): Boolean = data.hasPendingBundles

    /**
     * What to tell a member whose subscription is past due, on the screen [fragment] (any screen:
     * the text is the same everywhere).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPastDueBillingInfoText(fragment: Any?): MNString = when
    {
        needsPaymentAuthorization()  -> MNString.fromStringRes(R.string.user_past_due_authorization, data.pastDueBundleName)
        isPastDueSubscriptionApple() -> MNString.fromStringRes(R.string.user_past_due_apple, data.pastDueBundleName)
        else                         -> MNString.fromStringRes(R.string.user_past_due, data.pastDueBundleName)
    }

    // endregion

    // region Changes

    /**
     * Gives the member's answer [response] (no answer when null) to [event]: to the whole event
     * when [isForFullEvent], else to its current occurrence. Once the server has it, the event and
     * the member's own record of answers hold it too.
     */
    fun markRsvpStatus(handler: SubscriptionHandler?, event: Event, response: RsvpResponse?, isForFullEvent: Boolean,
                       onSuccess: MNAction, onError: MNConsumer<in CommandError>)
    {
        val answer = response ?: RsvpResponse.NONE
        val instanceId = event.currentInstance.id
        NetworkPresenter.answerEvent(handler, event.id, if (isForFullEvent) null else instanceId, answer.value, {
            event.response = answer.value
            if (isForFullEvent) {
                userData.rsvpsInstanceMap.remove(instanceId)
                userData.rsvpsMap[event.id] = answer
            } else {
                userData.rsvpsInstanceMap[instanceId] = answer
            }
            onSuccess.run()
        }, onError)
    }

    /**
     * Sends the pending changes to the server; its answer becomes the member's data. With nothing
     * pending, [onSuccess] runs at once.
     */
    fun commitChanges(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        if (changes.isEmpty())
        {
            MNCallback.safeInvoke(onSuccess)
            return
        }
        val sent = LinkedHashMap(changes)
        NetworkPresenter.updateUser(handler, sent, { userData ->
            sent.keys.forEach { key -> if (changes[key] == sent[key]) changes.remove(key) }
            update(userData)
            MNCallback.safeInvoke(onSuccess)
        }, { error ->
            Timber.w("Could not save the member's changes: %s", error.message)
            MNCallback.safeInvoke(onError, error)
        })
    }

    /**
     * Drops the pending changes.
     */
    fun clearChanges()
    {
        changes.clear()
        notifyDataUpdated()
    }

    /**
     * Loads the member again from the server.
     */
    fun refresh(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        refresh(handler, true, onSuccess, onError)

    /**
     * Takes the member's data again (the kept data unless [forceRefresh]) and reminds them of a
     * past-due payment ([RefreshUserData]).
     */
    fun refresh(handler: SubscriptionHandler?, forceRefresh: Boolean = false, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        MBApplication.scope.launch { RefreshUserData(forceRefresh, this@User, onSuccess, onError) }
    }

    /**
     * Tells the listeners that the member's data changed, once new [userData] was set.
     */
    fun refresh()
    {
        notifyDataUpdated()
    }

    /** Whether the member signed up in this session. */
    var isNewUser: Boolean = false
        private set

    fun markAsNewUser()
    {
        isNewUser = true
    }

    /**
     * Takes newer data of the member (keeping the token a sign-in gave, which later answers leave
     * out).
     */
    fun update(userData: UserData)
    {
        if (userData.newUserToken.isBlank()) userData.newUserToken = data.newUserToken
        this.userData = userData
        notifyDataUpdated()
    }

    fun addDataUpdatedEventListener(listener: MNAction)
    {
        dataUpdatedEventListeners.add(listener)
    }

    fun removeDataUpdatedEventListener(listener: MNAction)
    {
        dataUpdatedEventListeners.remove(listener)
    }

    fun clearDataUpdatedEventListeners()
    {
        dataUpdatedEventListeners.clear()
    }

    private fun notifyDataUpdated()
    {
        dataUpdatedEventListeners.forEach { it.run() }
    }

    // endregion

    private fun toggle(ids: List<Long>, id: Long, present: Boolean): List<Long> =
        if (present) (ids + id).distinct() else ids - id

    // A list loaded for the member (UserDataConsumer kinds 1 and 2)

    /** The items of the list last fetched for the member. */
    var fetchedItems: List<Any?> = emptyList()

    /** Whether the member's list has been kept for later ([cachedItems]). */
    var itemsCached: Boolean = false

    /** The items of the member's list kept for later. */
    var cachedItems: List<Any?> = emptyList()

    companion object
    {
        const val EMAIL = "email"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val MINI_BIO = "mini_bio"
        const val USED_INTERCOM = "used_intercom"
        const val INTRODUCTION_TEXT = "introduction_text"
        const val BACKGROUND = "background"
        const val CLEAR_AVATAR = "clear_avatar"
        const val LOCATION = "location"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val PERSONAL_LINKS = "personal_links"
        const val SELECTED_SEGMENTS = "selected_segments"
        const val TEXT_CUSTOM_FIELDS = "text_custom_fields"
        const val PRIVATE_CHAT_ENABLED = "private_chat_enabled"
        const val GIF_AUTOPLAY_ENABLED = "gif_autoplay_enabled"
        const val NOTIFICATION_DELIVERY = "notification_delivery_settings"
        const val NOTIFICATION_SETTINGS = "notification_settings"

        /** Stands for the member while nobody is signed in. */
        private val EMPTY = User(UserData())

        /**
         * The member of the session, or an empty member while nobody is signed in.
         */
        @JvmStatic
        fun current(): User = AppSession.getCurrentUserOrNull() ?: EMPTY

        @JvmStatic
        fun hasCurrent(): Boolean = AppSession.getCurrentUserOrNull() != null

        @JvmStatic
        fun from(data: UserData): User = User(data)
    }

    /** The greeting popup has been opened: it does not show again. */
    fun markGreetingOpened() {
        data.greetingPopupUrl = ""
    }
}
