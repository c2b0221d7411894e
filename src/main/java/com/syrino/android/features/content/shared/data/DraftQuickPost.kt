/*
 * Models a Quick Post draft that can be started empty, bound to a space, converted from another
 * draft, loaded from an existing QuickPostCard for editing, or recovered from JSON saved in shared
 * preferences. The companion factories build the instance and then push content, tags and
 * attachment state through the inherited draft members, so the order of those calls matters, above
 * all setting originalPost before content and tags. Dirtiness and the existing link, image, video
 * and file all come from originalPost, which stays empty for new drafts. commit uploads any
 * pending asset first, then sends the draft through NetworkPresenter, and on success clears the
 * saved copy. Saved drafts are keyed by isQuestion, so question and regular drafts are stored
 * apart.
 */
package com.syrino.android.features.content.shared.data

import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.firstOrElse
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.models.QuickPostCard
import com.syrino.android.features.media.attachments.video.VideoAttachment
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.threads.AsyncExecutor
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.MathUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The model used to create and edit Quick Posts.
 * These Posts can be made into polls, too.
 *
 * This model can be stored in JSON to the device's SharedPrefs and
 * recovered from there later.
 */
class DraftQuickPost private constructor() : DraftPost<QuickPostCard>()
{
    /**
     * Filled only by addTag for a "Question" tag and cleared by removeQuestionTag; for a new draft
     * a non-empty value makes isQuestion true, which picks the storage key.
     */
    var questionTag: Tag = Tag.empty()
    /**
     * "tip" marks a regular Quick Post and "poll" a question; setupQuestion, restoreOriginalTags
     * and reset switch between the two.
     */
    override var postType: String = "tip"
    override var originalPost: QuickPostCard = QuickPostCard.empty()
    var hasCroppedImage: Boolean = false
        set(value) {
            field = value
            // Refreshing here pushes the new value to the dirty flow at once, because isDirty
            // compares this flag with the original post.
            refreshDirtyState()
        }

    /**
     * -1 means no ratio has been set yet; reset puts it back to -1.
     */
    private var currentImageAspectRatio = -1f

    val imageAspectRatio: Float get() = currentImageAspectRatio

    /**
     * True only for an image without video whose crop flag is off; attachAsset turns the flag on
     * for every newly attached image.
     */
    val hasBackgroundImage: Boolean get() =
        !hasAnyVideo
                && hasAnyImage
                && !hasCroppedImage

    override val supportsVideoAttachment: Boolean get() = true
    override val supportsMainImageAsset: Boolean get() = true


    /**
     * The crop-flag comparison only counts when an original post exists, so for a new draft a crop
     * alone does not make it dirty.
     */
    override val isDirty: Boolean get() =
        super.isDirty
                || (originalPost.isNotEmpty && originalPost.hasCroppedImage != hasCroppedImage)
                || isCaptionsDirty

    /**
     * A link counts as changed only when a resolved link has a different URL from the original's;
     * any uploaded asset or a pending delete of the existing attachment also counts.
     */
    override val isAttachmentDirty: Boolean get() =
        (hasResolvedLink && originalPost.embeddedLink.url != embeddedLinkData.url)
                || hasUploadedAsset
                || deleteExistingAttachment

    override val hasExistingLink: Boolean get() =
        originalPost.hasEmbeddedLink

    override val hasExistingImage: Boolean get() =
        originalPost.hasMainImage

    override val hasExistingVideo: Boolean get() =
        originalPost.hasVideoAttachment

    override val hasExistingFile: Boolean get() =
        originalPost.files.isNotEmpty()

    override val existingLink: EmbeddedLinkData get() =
        originalPost.embeddedLink

    override val existingImage: AssetData get() =
        originalPost.mainImageAsAsset

    override val existingVideo: VideoAssetData get() =
        originalPost.videoAsAsset

    override val existingFile: AssetData get() =
        originalPost.files.firstOrElse(AssetData())

    override val imageAssetStyle: String get() =
        "post"

    override val videoAssetStyle: String get() =
        "video"

    /**
     * While editing the answer comes only from the original post, so tag changes during an edit
     * never change the storage key or which saved draft commit deletes.
     */
    val isQuestion: Boolean get() = when
    {
        isEditing -> originalPost.isQuestion
        else -> questionTag.isNotEmpty
    }

    /**
     * At most two tags, space first then question, dropping any that are empty; a space draft
     * without a question tag yields a one-element list.
     */
    override val tagsList: List<Tag> get() =
        listOf(
            owningSpaceTag.takeIf { it.isNotEmpty },
            questionTag.takeIf { it.isNotEmpty }
        ).mapNotNull { it }

    override fun addTag(tag: Tag)
    {
        // The base call runs first so an ownable space tag still becomes the owning space; a
        // "Question" tag is then kept separately.
        super.addTag(tag)
        when
        {
            tag.isNotEmpty && tag.isType("Question") -> questionTag = tag
        }
    }

    override fun attachAsset(
        handler: SubscriptionHandler,
        onSuccess: MNAction,
        onError: MNConsumer<CommandError>,
        fileInfo: LocalFileInfo)
    {
        // pendingAsset has to be set before uploadAsset runs; on success the dirty state is
        // refreshed before the caller is told.
        pendingAsset = fileInfo
        uploadAsset(handler,
            {
                refreshDirtyState()
                onSuccess.run()
            },
            onError)

        // This runs straight after starting the upload rather than in its callback, so the crop
        // flag and ratio are set while the upload may still be running; a missing ratio is passed
        // as 0 and goes through the clamp.
        when
        {
            fileInfo.isImage() ->
            {
                hasCroppedImage = true
                setImageAspectRatio(fileInfo.imageAspectRatio ?: 0f)
            }
        }
    }

    override fun commit(handler: SubscriptionHandler,
                        onSuccess: MNConsumer<PostData>,
                        onError: MNConsumer<CommandError>)
    {
        // Sent on every commit attempt, before any upload or network call, so failed commits are
        // counted too.
        LegacyAnalytics.sendGAEvent("user_content_interaction", "create_tip", null)

        // The saved draft under this draft's question or regular key is cleared before the
        // caller's success callback runs.
        val completionCallback = MNConsumer<PostData> { postData ->
            deleteDraftQuickPost(isQuestion)
            onSuccess.accept(postData)
        }
        val processCompletion = MNAction {
            NetworkPresenter.commitDraftQuickPost(handler, this, completionCallback, onError)
        }

        Timber.d("Executing Draft Pre-Commit Operations...")
        when
        {
            // A pending asset must finish uploading before the post command is sent; if the upload
            // fails, the commit stops and the error goes to the caller after the dirty state is
            // refreshed.
            hasPendingAsset ->
                uploadAsset(handler,
                    {
                        refreshDirtyState()
                        processCompletion.run()
                    },
                    MNConsumer<CommandError> { error ->
                        refreshDirtyState()
                        onError.accept(error)
                    })

            else ->
            {
                Timber.d("No pre-commit operations needed.")
                processCompletion.run()
            }
        }
    }

    /**
     * Sets the image aspect ratio, clamped to the configured cropping limits.
     * Ignored when there is no image.
     */
    fun setImageAspectRatio(aspectRatio: Float)
    {
        when
        {
            !hasAnyImage && !hasPendingImageAsset -> return
            else ->
            {
                // For example, if the configured limits were 0.5 and 2.0, a requested ratio of 3.0
                // would be stored as 2.0.
                currentImageAspectRatio = MathUtil.clamp(aspectRatio,
                    AppConfig.getMinimumImageCroppingAspectRatio(),
                    AppConfig.getMaximumImageCroppingAspectRatio())

                Timber.d("Set aspect ratio for image '" + aspectRatio + "' -> '" + currentImageAspectRatio + "'")
            }
        }
    }


    /**
     * sets up a post as a question
     */
    fun setupQuestion()
    {
        postType = "poll"
        // Through addTag this fills questionTag, which makes isQuestion true for a new draft.
        addTag(Tag.createQuestion())
    }

    /**
     * Takes the URL in the content that is part of the existing link as the pending link,
     * and marks every other URL found in the content for tracking.
     */
    fun updatePendingLinkFromContent() {
        // URLs are searched in the plain text of the content.
        val urls = UrlUtil.findUrlsInString(HtmlUtil.stripHtml(content))
        // Matching is by substring: the first found URL contained in the existing link's URL
        // becomes pending, and with no match pendingLink is empty.
        pendingLink = urls.firstOrNull { url -> existingLink.url.contains(url) } ?: String.empty()
        for (url in urls) {
            // Each found URL maps to true unless it equals the pending link, so only the existing
            // link's URL is left untracked.
            urlTrackingMap[url] = pendingLink != url
        }
    }

    /**
     * Resets the Draft to an empty Quick Post.
     */
    fun reset()
    {
        isEditing = false
        content = String.empty()
        mentions = MentionsEditable(String.empty())
        postType = "tip"
        removeOwningSpaceTag()
        removeQuestionTag()

        removeQuestionTag()
        notifyAllMembers = false
        originalPost = QuickPostCard.empty()
        resetAttachment()
        currentImageAspectRatio = -1f
    }

    /**
     * For use in Edit Mode, to restore the original tags and post type of the QuickPostCard.
     */
    override fun restoreOriginalTags()
    {
        // The base call first restores or clears the owning space; the original question tag then
        // decides postType, keeping type and tag in step.
        super.restoreOriginalTags()
        when
        {
            originalPost.questionTag.isNotEmpty -> {
                addTag(originalPost.questionTag)
                postType = "poll"
            }
            else -> {
                removeQuestionTag()
                postType = "tip"
            }
        }
    }

    fun saveToSharedPrefs()
    {
        when
        {
            // Only dirty drafts are saved, and serialization plus the write run through
            // AsyncExecutor, so this returns before the data is stored.
            isDirty -> AsyncExecutor.execute(MBApplication.getMainActivity()) {
                SharedPrefUtil.putString(SharedPrefsConfig.getDraftPostKey(isQuestion), JsonConverter.toJson(this))
            }
        }
    }


    fun removeQuestionTag()
    {
        questionTag = Tag.empty()
    }

    companion object
    {
        @JvmStatic
        fun create(): DraftQuickPost
        {
            Timber.d("Creating a new Draft Post")
            return DraftQuickPost()
        }

        /**
         * Deletes any saved Quick Post Drafts, both questions and regular posts.
         */
        @JvmStatic
        fun deleteAllDraftQuickPosts()
        {
            // Both keys are cleared because question and regular drafts are saved separately.
            deleteDraftQuickPost(isQuestion = true)
            deleteDraftQuickPost(isQuestion = false)
        }

        @JvmStatic
        @JvmOverloads
        fun deleteDraftQuickPost(isQuestion: Boolean = false)
        {
            AsyncExecutor.execute(MBApplication.getMainActivity()) {
                // Deleting writes an empty string under the key; recoverFromSharedPrefs treats a
                // blank value as no saved draft.
                SharedPrefUtil.putString(SharedPrefsConfig.getDraftPostKey(isQuestion), String.empty())
            }
        }

        /**
         * Creates a new Draft owned by the given space.
         */
        @JvmStatic
        fun createForSpace(space: OwnableSpace): DraftQuickPost
        {
            return createForSpace(Tag.from(space))
        }


        @JvmStatic
        fun createForSpace(space: Tag): DraftQuickPost
        {
            Timber.d("Creating a new Draft Post for the Space: '" + space.name + "'")

            val draft = DraftQuickPost()

            when
            {
                // A FlexSpace tag is marked as placeholder and read-only on the passed object
                // itself, so the caller's Tag changes too.
                space.isType("FlexSpace") ->
                {
                    space.markAsSpacePlaceholder()
                    space.markAsReadOnly()
                }
            }

            // addTag only sets the owning space for ownable space types, so any other tag leaves
            // the draft without an owner.
            draft.addTag(space)
            return draft
        }


        /**
         * For use in converting another Draft into a Quick Post Draft of the given post type.
         */
        @JvmStatic
        fun create(draftPost: DraftPost<out PostCard>, postType: String): DraftQuickPost
        {
            Timber.d("Creating a new Draft Post")
            val draft = DraftQuickPost()

            when
            {
                // Longer content is dropped entirely rather than cut, whatever the post type; with
                // a limit of 500, a 501-character draft starts empty.
                draftPost.content.length <= AppConfig.getMaximumQuestionPostLength()
                -> draft.content = draftPost.content
            }

            // Copied directly, bypassing addTag's ownable-space check.
            draft.owningSpaceTag = draftPost.owningSpaceTag

            when
            {
                // Any postType other than "poll" gives a regular Quick Post, and the parameter is
                // not stored otherwise.
                postType == "poll" -> draft.setupQuestion()
                else -> draft.removeQuestionTag()
            }
            return draft
        }


        /**
         * For use in editing an existing QuickPostCard.
         */
        @JvmStatic
        fun edit(originalPost: QuickPostCard): DraftQuickPost
        {
            val draftPost = DraftQuickPost()
            draftPost.hasCroppedImage = originalPost.hasCroppedImage
            draftPost.currentImageAspectRatio = originalPost.post.mainImageAspectRatio
            // originalPost must be set before the content is loaded so
            // updatePendingLinkFromContent can match against the original embedded link.
            draftPost.originalPost = originalPost
            draftPost.updateContent(originalPost.postText)
            draftPost.updatePendingLinkFromContent()
            draftPost.updateTags(originalPost.tags)
            draftPost.isEditing = true

            // Captions are enabled only when the original attachment is a VideoAttachment with
            // captions on; otherwise false.
            val videoAttachment: VideoAttachment? = when (val attachment = originalPost.postAttachment)
            {
                is VideoAttachment -> attachment
                else -> null
            }

            draftPost.captionsEnabled = videoAttachment?.isCaptionsEnabled ?: false

            return draftPost
        }

        /**
         * Recovers a copy of the Draft saved to SharedPreferences, if it is dirty.
         * Otherwise the saved Draft is deleted.
         */
        fun recoverFromSharedPrefs(isQuestion: Boolean = false): DraftQuickPost?
        {
            val keyname = SharedPrefsConfig.getDraftPostKey(isQuestion)
            val stringifiedJson: String = SharedPrefUtil.getString(keyname)
            var result: DraftQuickPost? = null

            when
            {
                // A blank value means nothing is saved, and null is returned.
                stringifiedJson.isNotBlank() ->
                {
                    val draftType = JsonConverter.deserializeInto(
                        stringifiedJson, DraftQuickPost::class.java)

                    when
                    {
                        // A saved draft that fails to deserialize or is not dirty is deleted
                        // instead of returned.
                        draftType != null && draftType.isDirty ->
                        {
                            // Fields are copied into a fresh instance, and originalPost and
                            // isEditing are not carried over, so the recovered draft behaves as a
                            // new post.
                            val newQuickPost = DraftQuickPost()
                            newQuickPost.hasCroppedImage = draftType.hasCroppedImage
                            newQuickPost.currentImageAspectRatio = draftType.currentImageAspectRatio
                            newQuickPost.attachedAsset = draftType.newAsset()
                            newQuickPost.attachedVideoAsset = draftType.attachedVideoAsset
                            newQuickPost.updateContent(draftType.content)
                            newQuickPost.updatePendingLinkFromContent()
                            // Tags come from the saved original post, then the owning space is
                            // overwritten with the one saved on the draft itself.
                            newQuickPost.updateTags(draftType.originalPost.tags)
                            newQuickPost.owningSpaceTag = draftType.owningSpaceTag
                            val videoAttachment: VideoAttachment? = when (val attachment = draftType.originalPost.postAttachment)
                            {
                                is VideoAttachment -> attachment
                                else -> null
                            }

                            newQuickPost.captionsEnabled = videoAttachment?.isCaptionsEnabled
                                ?: false

                            result = newQuickPost
                        }
                        else -> deleteDraftQuickPost(isQuestion)
                    }
                }
            }
            return result
        }

    }
}
