package com.syrino.android.features.content.shared.data

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.extensions.empty
import com.syrino.android.features.media.attachments.BaseAttachment
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.image.ImageAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.video.VideoAttachment
import com.syrino.android.features.media.data.FileInfo
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * What a member is writing: the text ([content]) and at most one attachment, either kept from
 * the post or comment being edited ("existing") or newly picked. A picked file is first
 * [pendingAsset], then uploaded ([uploadAsset]) and attached.
 */
abstract class BaseDraft : Serializable
{
    var content: String = String.empty()

    var isEditing: Boolean = false

    /**
     * The current value of [isDirty], for screens that follow it.
     */
    @Transient
    val _isDirtyFlow = MutableStateFlow(false)

    val isDirtyFlow: StateFlow<Boolean>
        get() = _isDirtyFlow

    /**
     * Whether the draft holds something worth keeping or sending.
     */
    abstract val isDirty: Boolean

    //region Attachment

    /**
     * The preview of the link in the text, once the server resolved it.
     */
    var embeddedLinkData: EmbeddedLinkData = EmbeddedLinkData()

    /**
     * The link in the text that becomes the preview; the other links are only tracked.
     */
    var pendingLink: String = String.empty()

    val urlTrackingMap: HashMap<String, Boolean> = HashMap()

    /**
     * The picked file, until it is uploaded.
     */
    @set:JvmName("assignPendingAsset")
    var pendingAsset: FileInfo? = null

    var attachedAsset: AssetData? = null

    var attachedVideoAsset: VideoAssetData? = null

    /**
     * The member removed the attachment of the post or comment being edited.
     */
    var deleteExistingAttachment: Boolean = false

    var captionsEnabled: Boolean = false

    open val supportsVideoAttachment: Boolean
        get() = false

    open val supportsMainImageAsset: Boolean
        get() = false

    open val hasExistingLink: Boolean
        get() = false

    open val hasExistingImage: Boolean
        get() = false

    open val hasExistingVideo: Boolean
        get() = false

    open val hasExistingFile: Boolean
        get() = false

    open val existingLink: EmbeddedLinkData
        get() = EmbeddedLinkData()

    open val existingImage: AssetData
        get() = AssetData()

    open val existingVideo: VideoAssetData
        get() = VideoAssetData()

    open val existingFile: AssetData
        get() = AssetData()

    /**
     * The style the server scales an uploaded image or video for.
     */
    open val imageAssetStyle: String
        get() = "comment"

    open val videoAssetStyle: String
        get() = "video"

    val hasResolvedLink: Boolean
        get() = embeddedLinkData.isNotEmpty

    val hasPendingAsset: Boolean
        get() = pendingAsset?.isEmpty == false

    val hasPendingImageAsset: Boolean
        get() = hasPendingAsset && pendingAsset?.isImage() == true

    val hasPendingVideoAsset: Boolean
        get() = hasPendingAsset && pendingAsset?.isVideo() == true

    /** Whether the video picked is being converted by the server before it can be attached. */
    var isPendingVideoTranscoding: Boolean = false

    val hasUploadedAsset: Boolean
        get() = attachedAsset != null || attachedVideoAsset != null

    val hasUploadedImageAsset: Boolean
        get() = attachedAsset?.isImage == true

    val hasUploadedVideoAsset: Boolean
        get() = attachedVideoAsset != null

    private val keepsExistingAttachment: Boolean
        get() = !deleteExistingAttachment && !hasUploadedAsset

    val hasAnyImage: Boolean
        get() = hasUploadedImageAsset || (keepsExistingAttachment && hasExistingImage)

    val hasAnyVideo: Boolean
        get() = hasUploadedVideoAsset || (keepsExistingAttachment && hasExistingVideo)

    open val isAttachmentDirty: Boolean
        get() = hasUploadedAsset || deleteExistingAttachment || hasResolvedLink

    val isCaptionsDirty: Boolean
        get() = hasAnyVideo && captionsEnabled != existingVideo.isCaptionsEnabled

    fun setPendingAsset(fileInfo: FileInfo)
    {
        pendingAsset = fileInfo
    }

    /**
     * The asset to send with the draft: the uploaded one, if any.
     */
    fun newAsset(): AssetData? = attachedAsset

    /**
     * Uploads the [pendingAsset]; once the server has it, it is the draft's attachment.
     */
    fun uploadAsset(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        val file = pendingAsset
        if (file == null || file.isEmpty)
        {
            onSuccess.run()
            return
        }
        Timber.d("Uploading $file")
        NetworkPresenter.uploadAsset(handler, file, if (file.isVideo()) videoAssetStyle else imageAssetStyle,
            { asset ->
                pendingAsset = null
                if (file.isVideo())
                {
                    attachedVideoAsset = VideoAssetData().also {
                        it.id = asset.id
                        it.status = "processing"
                        it.isCaptionsEnabled = captionsEnabled
                    }
                    attachedAsset = null
                }
                else
                {
                    attachedAsset = asset
                    attachedVideoAsset = null
                }
                onSuccess.run()
            },
            { error ->
                pendingAsset = null
                onError.accept(error)
            })
    }

    /**
     * Takes away every attachment: the picked, the uploaded and the resolved link.
     */
    fun resetAttachment()
    {
        pendingAsset = null
        attachedAsset = null
        attachedVideoAsset = null
        embeddedLinkData = EmbeddedLinkData()
        pendingLink = String.empty()
        urlTrackingMap.clear()
        deleteExistingAttachment = false
        captionsEnabled = false
    }

    /**
     * The member removed the attachment.
     */
    fun removeAttachment()
    {
        resetAttachment()
        deleteExistingAttachment = hasExistingImage || hasExistingVideo || hasExistingFile || hasExistingLink
    }

    //endregion

    fun updateContent(text: String)
    {
        content = text
        _isDirtyFlow.value = isDirty
    }

    fun hasContent(): Boolean = content.isNotBlank()

    /**
     * What the draft shows as its attachment: the newly attached one, or the kept one.
     */
    fun toAttachment(): BaseAttachment
    {
        val asset = attachedAsset
        val video = attachedVideoAsset
        return when
        {
            video != null -> VideoAttachment(video.id, String.empty(), video.status, video.isCaptionsEnabled)
            asset != null && asset.isImage -> ImageAttachment(asset.assetUrl)
            asset != null -> FileAttachment(asset)
            hasResolvedLink -> LinkAttachment(embeddedLinkData)
            deleteExistingAttachment -> BaseAttachment.NONE
            hasExistingVideo -> VideoAttachment(existingVideo.id, String.empty(), existingVideo.status, existingVideo.isCaptionsEnabled)
            hasExistingImage -> ImageAttachment(existingImage.assetUrl)
            hasExistingFile -> FileAttachment(existingFile)
            hasExistingLink -> LinkAttachment(existingLink)
            else -> BaseAttachment.NONE
        }
    }

    /**
     * The request running for the draft (its upload or its sending), so that it can be cancelled;
     * not kept when the draft is saved.
     */
    @Transient
    var command: Command? = null
}
