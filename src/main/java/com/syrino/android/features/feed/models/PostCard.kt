/*
 * Wraps a feed item's post and derives what a post card shows and allows from it: display text,
 * colors chosen by contrast style, permission checks, assets and tags. The companion factory picks
 * the card class from the server's post type string. Most properties read through feedData.post on
 * each access, so they reflect a post swapped in by updateFromPostData. Realtime payloads patch
 * single fields of the post in place. Network actions (delete, save, draft, refresh) update local
 * post or user state inside the success callback before invoking the caller's onSuccess, and leave
 * local state alone when onError fires.
 */
package com.syrino.android.features.feed.models

import android.content.Context

import androidx.annotation.CallSuper
import androidx.annotation.DimenRes

import com.syrino.android.R
import com.syrino.android.TechDebt
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.models.strings.mnString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.realtime.data.ActivityOnPostData
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.app.time.TimeWizard
import com.syrino.android.app.time.format.TimeFormat
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.constants.PostType
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.extensions.baseEmoji
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.media.attachments.BaseAttachment
import com.syrino.android.features.media.attachments.video.VideoAttachment
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.features.reactions.helpers.processReactionUpdate
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.text.TextComponent

import java.util.concurrent.TimeUnit

import org.apache.commons.lang3.ObjectUtils

import timber.log.Timber

@Suppress("NewApi")
open class PostCard(feedData: FeedData) : FeedCard(feedData)
{
    companion object
    {
        @DimenRes
        const val DETAIL_IMAGE_CARD_MIN_HEIGHT_RES = R.dimen.detail_card_image_min_height
        @DimenRes
        const val FIXED_CARD_HEIGHT_RES = R.dimen.card_fixed_height

        // The literal token "$TIME" (the dollar is escaped) that storyText replaces inside
        // feedData.story.
        private const val STORY_TIME_PLACEHOLDER = "\$TIME"
        // Feed-mode location cap including the ellipsis, e.g. a 30-character location becomes its
        // first 22 characters plus "...", 25 in total.
        private const val LOCATION_LENGTH_LIMIT = 25

        @JvmStatic
        @JvmOverloads
        fun create(feedItem: FeedData = FeedData()): PostCard
        {
            // Dispatches on post.type: tip and introduction share QuickPostCard; article, quiz and
            // space_page go through ArticleCard.create; event and event_page build EventCard; poll
            // goes through PollCard.create. Any other type is logged and falls back to a plain
            // PostCard, so callers always get a card back.
            return when (feedItem.post.type)
            {
                "tip" -> QuickPostCard(feedItem)

                "introduction" -> QuickPostCard(feedItem)

                "article" -> ArticleCard.create(feedItem)

                "event" -> EventCard(feedItem)

                "poll" -> PollCard.create(feedItem)

                "quiz" -> ArticleCard.create(feedItem)

                "space_page" -> ArticleCard.create(feedItem)

                "event_page" -> EventCard(feedItem)

                else -> {
                    Timber.d("Invalid Post passed in create(): ID: '${feedItem.id}', post type: '${feedItem.post.type}'")
                    empty(feedItem)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun empty(feedData: FeedData = FeedData()): PostCard
        {
            return PostCard(feedData)
        }

        @JvmStatic
        fun create(postItem: PostData): PostCard
        {
            // Wraps the bare post in a FeedData, then uses the same type dispatch as the FeedData
            // overload.
            return create(FeedData.fromPostData(postItem))
        }
    }

    /**
     * Overrides must call super so the comment count is still copied from the payload.
     */
    @CallSuper
    open fun updateFromRealtime(payload: ActivityOnPostData)
    {
        // Unlike the two video overloads below, this overload does not call notifyChange itself.
        post.commentCount = payload.commentCount
    }

    fun updateFromRealtime(payload: VideoThumbnailCapturedData)
    {
        // The captured frame replaces the main image id and url, so hasMainImage,
        // thumbnailImageUrl and mainImageAsAsset all pick it up.
        post.mainImageId = payload.thumbnailAssetId
        post.mainImageUrl = payload.thumbnailUrl
        notifyChange()
    }

    fun updateFromRealtime(payload: VideoTranscodingFinishedData)
    {
        // The new status feeds videoAsAsset, which maps "posted" and "processing" to asset
        // statuses.
        post.status = payload.postStatus
        notifyChange()
    }

    fun buildDateText(isDetailMode: Boolean, context: Context): MNString
    {
        return mnString {
            // Detail mode shows createdOrEditedAt; feed mode shows feedData.actionAt, the time of
            // the feed activity.
            when (isDetailMode)
            {
                true -> append(TimeWizard.formatRelative(createdOrEditedAt, TimeFormat.Relative.Long, context = context))
                else -> append(TimeWizard.formatRelative(feedData.actionAt, TimeFormat.Relative.Long, context = context))
            }
        }
    }

    fun buildLocationAndDateText(isDetailMode: Boolean, context: Context): MNString
    {
        return mnString {
            when (isDetailMode)
            {
                // Detail mode shows the full location; feed mode truncates it to
                // LOCATION_LENGTH_LIMIT.
                true -> append(location)
                else -> if (location.length > LOCATION_LENGTH_LIMIT)
                {
                    val ellipses = "..."
                    // A location of exactly 25 characters is not truncated, since the test is
                    // strictly greater than.
                    append("${location.substring(0, LOCATION_LENGTH_LIMIT - ellipses.length)}$ellipses")
                }
                else
                {
                    append(location)
                }
            }
            append(" · ")
            // Both modes use createdOrEditedAt here, unlike buildDateText where feed mode uses
            // actionAt.
            append(TimeWizard.formatRelative(createdOrEditedAt, TimeFormat.Relative.Long, context = context))
        }
    }

    fun clone(): PostCard
    {
        // Copies feedData with ObjectUtils.clone and reruns the factory, so the copy's class is
        // again chosen from post.type.
        return create(ObjectUtils.clone(feedData))
    }

    fun delete(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        Timber.d("Deleting Post [$postId]...")
        // notifyChange runs before the caller's onSuccess, so observers are told before the caller
        // continues.
        NetworkPresenter.deletePost(handler, postId, { notifyChange(); MNCallback.safeInvoke(onSuccess) }, MNConsumer(onError::invoke))
    }

    fun deleteComment(handler: SubscriptionHandler, comment: Comment, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        NetworkPresenter.deleteComment(handler, postId, comment.id, {
            // Passes the deleted comment's reply count to notifyCommentDeleted, then calls
            // onSuccess.
            notifyCommentDeleted(comment.numReplies)
            MNCallback.safeInvoke(onSuccess)
        }, onError)
    }

    /**
     * Subclasses may override whom the card attributes the post to; the default is the post's
     * creator.
     */
    open val attributedUser: MemberData
        get() = creator

    val borderColor: MNColor
        get() = when(contrastStyle)
        {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.grey_2, MNColor.borderColor)
            ContrastStyle.THEME -> contextTheme.textOnButtonColor.toHalfTransparent()
            else ->  ifDarkLight(MNColor.grey_6, MNColor.borderColor)
        }

    /**
     * Uses the current user's own host or moderator role, whereas isHostOrModeratorOrCreator
     * checks the role on the owning space tag.
     */
    open val canCurrentUserDelete: Boolean
        get() = User.current().isHostOrModerator() || isCurrentUserPost

    /**
     * Editing is off in the base card; only overriding subclasses can enable it.
     */
    open val canCurrentUserEdit: Boolean
        get() = false

    open val canCurrentUserShare: Boolean
        get() = true

    val commentCount: Int
        get() = post.commentCount

    open val commentsEnabled: Boolean
        get() = post.commentsEnabled

    open val contrastStyle: ContrastStyle
        get() = ifDarkLight(ContrastStyle.LIGHT, ContrastStyle.DEFAULT)

    /**
     * An edit made within five minutes of creation keeps showing the creation time, as does a post
     * that was never edited. Otherwise the last-edit time is shown.
     */
    val createdOrEditedAt: String
        get() = if (wasEditedShortlyAfterCreation || post.lastEditedAt.isBlank()) post.createdAt else post.lastEditedAt

    val creator: MemberData
        get() = post.creator

    /**
     * The when lists ON_IMAGE, THEME, LIGHT and DEFAULT with no else, so as an expression it must
     * cover every ContrastStyle case; the color depends only on contrastStyle.
     */
    fun getFillableItemsColor(filled: Boolean): MNColor
    {
        return when (contrastStyle)
        {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.white, MNColor.iconOnImageColor)
            ContrastStyle.THEME -> contextTheme.iconOnButtonThemeColor
            ContrastStyle.LIGHT, ContrastStyle.DEFAULT -> ifDarkLight(MNColor.grey_3, MNColor.iconColor)
        }
    }

    val hasCurrentUserBookmarked: Boolean
        get() = User.current().hasSavedPost(postId)

    val hasCurrentUserCommented: Boolean
        get() = User.current().hasCommentedOnPost(postId)

    val hasCurrentUserMuted: Boolean
        get() = User.current().hasMutedPost(postId)

    val hasCurrentUserMutedBefore: Boolean
        get() = User.current().hasMutedBefore()

    /**
     * Needs both the video flag and an external asset id of zero or more; any negative id counts
     * as no video.
     */
    val hasVideoAttachment: Boolean
        get() = post.isVideo && post.mainVideoExternalAssetId > -1

    val location: String
        get() = post.location

    /**
     * Shown only when the location is non-blank and the current network has the LOCATION flag on.
     */
    open val locationEnabled: Boolean
        get() = location.isNotBlank() && Network.current().isFeatureFlagEnabled(FeatureFlag.LOCATION)

    /**
     * Builds a new AssetData on each access, so changing the returned object does not touch the
     * post.
     */
    val mainImageAsAsset: AssetData
        get() = AssetData().also {
            it.id = post.mainImageId
            it.assetUrl = post.mainImageUrl
            it.isImage = true
        }

    val mainVideoExternalAssetId: Long
        get() = post.mainVideoExternalAssetId

    val nonFillableItemsColor: MNColor
        get() = when (contrastStyle)
        {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.white, MNColor.iconOnImageColor)
            ContrastStyle.THEME -> contextTheme.iconOnButtonThemeColor
            else -> ifDarkLight(MNColor.grey_3, MNColor.iconColor)
        }

    val owningSpaceId: Long
        get() = owningSpaceTag.id

    /**
     * Uses the first tag whose isOwnableSpaceType is true; with none, Tag.create() supplies a
     * default, so owningSpaceId and the role checks never get null.
     */
    val owningSpaceTag: Tag
        get() = tags.find { it.isOwnableSpaceType } ?: Tag.create()

    val post: PostData
        get() = feedData.post

    val postAttachment: BaseAttachment
        get() = post.toAttachment()

    val postId: Long
        get() = post.id

    val postStatus: String
        get() = post.status

    val postText: String
        get() = post.text

    val postTitle: String
        get() = post.title

    val postType: String
        get() = post.type

    open val postTypeFriendly: MNString
        get() = PostType.getDisplayString(postType)

    open val postTypePluralFriendly: MNString
        get() = PostType.getPluralDisplayString(postType)

    open val reactingEnabled: Boolean
        get() = true

    val reactions: List<EmojiReactionData>
        get() = post.reactions

    val shareLink: String
        get() = post.link

    /**
     * Subclasses may vary the style by mode; the base card ignores isDetailMode.
     */
    open fun getStoryAndAttributionContrastStyle(isDetailMode: Boolean): ContrastStyle
    {
        return contrastStyle
    }

    /**
     * Every occurrence of the token is replaced. No Context is passed in, so the one from
     * TechDebt.getContext() is used.
     */
    val storyText: String
        get() = feedData.story.replace(
            STORY_TIME_PLACEHOLDER,
            TimeWizard.formatRelative(feedData.actionAt, TimeFormat.Relative.Long, context = TechDebt.getContext())
        )

    /**
     * Rebuilds the Tag list on every access, so owningSpaceTag and hasVisibleFeedTags each map all
     * tags again.
     */
    val tags: List<Tag>
        get() = post.tags.map { Tag.create(it) }

    val thumbnailImageUrl: String
        get() = post.mainImageUrl

    val videoAsAsset: VideoAssetData
        get() = VideoAssetData().also {
            it.id = post.mainVideoExternalAssetId
            // Other post statuses leave the asset's status at whatever VideoAssetData sets by
            // default.
            when (post.status)
            {
                "posted" -> it.status = "complete"
                "processing" -> it.status = "processing"
            }

            // Captions are on only when the attachment really is a VideoAttachment with captions
            // enabled; any other attachment gives false.
            it.isCaptionsEnabled = (postAttachment as? VideoAttachment)?.isCaptionsEnabled == true
        }

    // Edits made within five minutes of creation still count as the original post time
    val wasEditedShortlyAfterCreation: Boolean
        get() = post.lastEditedAt.isNotBlank() && TimeKeeper.getDateDiff(post.createdAt, post.lastEditedAt, TimeUnit.MILLISECONDS) < 300_000L

    /**
     * Gives Java callers hasMainImage() as the getter name.
     */
    @get:JvmName("hasMainImage")
    val hasMainImage: Boolean
        get() = post.mainImageUrl.isNotBlank()

    fun hasStoryText(feedContext: Int): Boolean
    {
        // With PRIVACY_BREAKDOWN on, only non-blank story text counts; with it off, a
        // private-space visibility warning also counts as story text.
        return if (TransitionalFeatureFlag.PRIVACY_BREAKDOWN.isEnabled())
        {
            storyText.isNotBlank()
        }
        else
        {
            shouldShowVisibilityContextWarning(feedContext) || storyText.isNotBlank()
        }
    }

    /**
     * A tag counts only when it is visible and is not a space placeholder.
     */
    open fun hasVisibleFeedTags(isDetailMode: Boolean): Boolean
    {
        return tags.any { it.isVisible && !it.isSpacePlaceholder }
    }

    val isCourseItem: Boolean
        get() = this is CourseItemCard

    val isCurrentUserPost: Boolean
        get() = User.current().isSelf(post.creator)

    val isHostOrModeratorOrCreator: Boolean
        get() = owningSpaceTag.isHostOrModerator() || isCurrentUserPost

    val isNotCourseItem: Boolean
        get() = !isCourseItem

    fun moveToDraft(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        // The PostData returned by the server replaces the whole post before onSuccess runs.
        NetworkPresenter.updatePostToDraft(
            handler,
            postId,
            { postData -> updateFromPostData(postData); MNCallback.safeInvoke(onSuccess) },
            onError
        )
    }

    fun notifyCommentAdded(comment: CommentData)
    {
        // Every comment raises the total count; only comments without a parent also raise the root
        // count.
        post.commentCount++

        if (!comment.hasParent())
        {
            post.rootCommentCount++
        }
    }

    open fun refresh(handler: SubscriptionHandler,
                     onSuccess: MNAction,
                     onError: MNConsumer<CommandError>)
    {
        // When post.isNotEmpty() is false no request is made and onSuccess runs at once.
        if (post.isNotEmpty())
        {
            NetworkPresenter.getPost(
                handler,
                postId,
                true,
                { postData -> updateFromPostData(postData); MNCallback.safeInvoke(onSuccess) },
                onError
            )
        }
        else
        {
            MNCallback.safeInvoke(onSuccess)
        }
    }

    fun setupInformationText(textComponent: TextComponent, isDetailMode: Boolean, infoText: MNString)
    {
        // Styles the component as a single ellipsized line in extra-small text, colored by
        // contrastStyle; markDirty is called last, after every model field is set.
        textComponent.withTopMarginRes(R.dimen.xxLargeSpacing)
        textComponent.withDefaultHorizontalMargins()
        val model = textComponent.model
        model.styleResourceId = R.style.t_extraSmall
        model.color = when (contrastStyle)
        {
            ContrastStyle.ON_IMAGE -> ifDarkLight(MNColor.grey_6, MNColor.textOnImageColor)
            ContrastStyle.THEME -> contextTheme.textOnButtonColor
            else -> ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)
        }

        model.maxLines = 1
        model.useEllipsisOverflow = true
        model.text = infoText
        model.markDirty()
    }

    fun shouldShowVisibilityContextWarning(feedContext: Int): Boolean
    {
        // True only for feedContext 0 when the owning space is a FlexSpace that is paid, private
        // or secret.
        return feedContext == 0 && owningSpaceTag.isAnyType("FlexSpace") &&
               owningSpaceTag.isAnyPrivacy(SpacePrivacy.PAID, SpacePrivacy.PRIVATE, SpacePrivacy.SECRET)
    }

    override fun toString(): String
    {
        // Includes the runtime class so logs show which subclass the factory chose.
        return "Post ID: $postId; Server Type: ${post.type}; Class Type: ${javaClass.simpleName}"
    }

    fun toggleBookmark(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        // Saving or unsaving is chosen from the user's current saved state. After success the
        // user's saved ids follow, and notifyChange lets views reread them.
        val user = User.current()
        if (hasCurrentUserBookmarked)
        {
            Timber.d("Removing Saved Post [$postId]...")
            // On success the id is taken out of the user's saved list; it stays there if the
            // server call fails.
            NetworkPresenter.removeSavedPost(handler, postId, { user.setSavedPosts(user.data.savedPostIds - postId); notifyChange(); MNCallback.safeInvoke(onSuccess) }, MNConsumer(onError::invoke))
        }
        else
        {
            Timber.d("Saving Post [$postId]...")
            // On success the id is added to the user's saved list, which flips
            // hasCurrentUserBookmarked for the next toggle.
            NetworkPresenter.savePost(handler, postId, { user.setSavedPosts(user.data.savedPostIds + postId); notifyChange(); MNCallback.safeInvoke(onSuccess) }, MNConsumer(onError::invoke))
        }
    }

    fun triggersVideoCompletion(videoTrackingId: Int): Boolean
    {
        return post.triggerCompleteVideoId == videoTrackingId
    }

    fun updateFromPostData(postData: PostData)
    {
        // onFeedDataUpdated runs before notifyChange, so whatever it recomputes is done by the
        // time observers are told.
        feedData.post = postData
        onFeedDataUpdated()
        notifyChange()
    }

    fun updateReactions(selectedEmoji: String,
                        currentUserReactions: MutableList<CurrentUserEmojiReactionData>,
                        onComplete: () -> Unit = {})
    {
        // Reactions are matched by base emoji: if the user already reacted with a variant of the
        // same base, this call removes it and keeps that variant's emoji as actualEmoji; otherwise
        // it adds selectedEmoji.
        val baseEmoji = selectedEmoji.baseEmoji
        val existingReaction = currentUserReactions.find { it.baseEmoji == baseEmoji }
        val actualEmoji = existingReaction?.emoji ?: selectedEmoji

        val removing = existingReaction != null
        when (removing)
        {
           // The caller's list is changed at once, before the reaction update reports back.
           true -> currentUserReactions.remove(existingReaction)

           else ->
           {
               val emojiReactionData = CurrentUserEmojiReactionData(baseEmoji, actualEmoji)
               emojiReactionData.targetableId = postId
               emojiReactionData.targetableType = TargetableType.POST
               currentUserReactions.add(emojiReactionData)
           }
        }

        // post.reactions takes the list processReactionUpdate returns. Only the success callback
        // calls notifyChange, while onComplete runs on both paths.
        post.reactions = post.reactions.processReactionUpdate(baseEmoji, actualEmoji,
                                                              removing,
                                                              { _ ->
                                                                  Timber.d("Reaction [$actualEmoji / $baseEmoji] on Post [$postId] updated, removed: $removing")
                                                                  notifyChange()
                                                                  onComplete()
                                                              },
                                                              { _ ->
                                                                  Timber.d("Reaction [$baseEmoji / $actualEmoji] on Post [$postId] not updated, removed: $removing")
                                                                  onComplete()
                                                              })
    }

}
