package com.syrino.android.features.content.shared.data

import androidx.annotation.CallSuper
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.syrino.android.TechDebt
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PostData
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.isNotBlankOrNull
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.models.utils.MentionUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogHelper

/**
 * For use creating and editing multiple post types, e.g. Posts and Quick Posts.
 */
abstract class DraftPost<T : PostCard> : BaseDraft()
{
    var notifyAllMembers: Boolean = false
    var hasAddedQuestionMark: Boolean = false
    var mentions = MentionsEditable(String.empty())
    var owningSpaceTag: Tag = Tag.empty()

    /** The mention being typed when the member suggestions were last looked up, if any. */
    var suggestionsQuery: QueryToken? = null

    /**
     * Returns a fresh Tag.create() on every read when no owning space tag is set, so callers
     * always receive a non-empty tag.
     */
    val owningSpaceTagWithFallback: Tag get() =
        when
        {
            hasOwningSpaceTag -> owningSpaceTag
            else -> Tag.create()
        }

    abstract var postType: String

    abstract fun commit(handler: SubscriptionHandler, onSuccess: MNConsumer<PostData>, onError: MNConsumer<CommandError>)
    abstract fun attachAsset(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>, localFileInfo: LocalFileInfo)
    abstract var originalPost: T
    abstract val tagsList: List<Tag>

    override val isDirty: Boolean get() =
        when
        {
            // While editing, dirtiness means the content differs from the post's saved text. A new
            // draft is dirty as soon as it has non-blank content. An attachment change makes
            // either kind dirty.
            isEditing -> this.content != originalPost.postText
                    || isAttachmentDirty

            else ->
                content.isNotBlankOrNull()
                        || isAttachmentDirty
        }

    val hasOwningSpaceTag: Boolean get() =
        owningSpaceTag.isNotEmpty

    /**
     * Adds a tag to the DraftPost, such as a Space or a Question.
     * Only ownable space tags become the owning space tag here.
     */
    @CallSuper
    open fun addTag(tag: Tag)
    {
        when
        {
            // Empty tags are dropped. Non-empty tags that are not ownable spaces are ignored here
            // and left to overrides, which must call super.
            tag.isEmpty -> return
            tag.isNotEmpty && tag.isOwnableSpaceType -> owningSpaceTag = tag
        }
    }

    /**
     * Adds each of the given tags to the DraftPost.
     */
    fun updateTags(tags: List<Tag>) = tags.forEach { tag ->
        addTag(tag)
    }

    /**
     * Handles a user choosing a new space for a post by comparing the ID of the space the post was originally in
     * with the ID of the currently selected space. When editing and these IDs differ, the user is asked to confirm the move of the post.
     * Otherwise onSuccess runs right away.
     */
    fun handlePostMoved(onSuccess: MNAction,
                        onError: MNAction)
    {
        val oldSpaceId = when
        {
            // An empty space tag falls back to the current network's id on both sides. A post with
            // no space and a draft with no space then count as unmoved.
            originalPost.owningSpaceTag.isEmpty -> Network.current().id
            else -> originalPost.owningSpaceTag.id
        }

        val newSpaceId = when
        {
            owningSpaceTag.isEmpty -> Network.current().id
            else -> owningSpaceTag.id
        }

        when
        {
            // The confirmation dialog appears only while editing. New drafts have no earlier space
            // to move from, so onSuccess runs at once.
            isEditing && oldSpaceId != newSpaceId -> DialogHelper.showPostMoveSpaceConfirmDialog(
                originalPost.owningSpaceTag.toSpaceType(),
                owningSpaceTag.toSpaceType(),
                owningSpaceTag.name.get(TechDebt.getContext())) { confirmed ->
                if (confirmed) onSuccess.run() else onError.run()
            }

            else -> onSuccess.run()
        }
    }

    /**
     * For use in Edit Mode, to restore the original owning space tag of the post.
     */
    @CallSuper
    open fun restoreOriginalTags()
    {
        when
        {
            // Re-adding through addTag means an original tag that is not an ownable space type
            // leaves the current owning space tag unchanged.
            originalPost.owningSpaceTag.isNotEmpty -> addTag(originalPost.owningSpaceTag)
            else -> removeOwningSpaceTag()
        }
    }

    fun removeOwningSpaceTag()
    {
        owningSpaceTag = Tag.empty()
    }

    fun refreshDirtyState()
    {
        // isDirty is computed on every read and emits nothing by itself. Any change to state it
        // reads must call this so observers of the flow see the new value.
        _isDirtyFlow.value = isDirty
    }

    /**
     * For use in validating the members mentioned in the given text against
     * the owning Space of this DraftPost. Without an owning Space, succeeds with an empty string.
     * @param mentionsText The current working mentionsEditable object representing the post content
     */
    fun validateMention(handler: SubscriptionHandler,
                        mentionsText: MentionsEditable,
                        onSuccess: MNConsumer<String>,
                        onError: MNConsumer<CommandError>)
    {
        // The member ids are checked against this space's id. With no owning space, nothing is
        // checked and onSuccess gets String.empty().
        when(owningSpaceTag.isNotEmpty)
        {
            true -> NetworkPresenter.validateMemberIdsForMention(
                handler,
                owningSpaceTag.id,
                MentionUtil.getMentionMemberIdsFromMentionsText(mentionsText),
                { onSuccess.accept(it) },
                { onError.accept(it) })
            else -> onSuccess.accept(String.empty())
        }
    }
}
