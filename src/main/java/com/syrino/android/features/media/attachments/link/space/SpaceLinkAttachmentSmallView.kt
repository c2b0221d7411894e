/*
 * Compact space link preview that implements SpaceLinkAttachmentView but shows only the avatar,
 * thumbnail, title and remove button. The description and action-button setters do nothing, so
 * setWithSpaceLinkAttachment can still call every setter even though this layout has no views for
 * those fields.
 */
package com.syrino.android.features.media.attachments.link.space

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.CornerRadius
import com.syrino.android.databinding.EmbeddedSpaceLinkSmallViewLayoutBinding
import com.syrino.android.extensions.visible

class SpaceLinkAttachmentSmallView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SpaceLinkAttachmentView {

    private val binding: EmbeddedSpaceLinkSmallViewLayoutBinding = EmbeddedSpaceLinkSmallViewLayoutBinding.bind(inflate(context, R.layout.embedded_space_link_small_view_layout, this))

    init {
        // Only the left corners of the thumbnail are rounded, whereas the default view rounds only
        // the top ones.
        binding.linkThumbnail.setRounding(CornerRadius.leftOnlyRes(R.dimen.borderRadiusS))
    }

    override fun setActionButtonText(actionText: String?) {
        // No Op
    }

    override fun setAvatar(avatarUrl: String) {
        binding.linkAvatar.setAvatarUrl(avatarUrl)
    }

    override fun setDescription(text: String) {
        // No Op
    }

    override fun setImage(url: String) {
        binding.linkThumbnail.loadThumbnail(url)
    }

    override fun setTitle(text: String) {
        binding.linkTitle.text = text
    }

    override fun toggleRemoveLink(show: Boolean) {
        binding.linkRemoveButton.visible(show)
    }

    override fun setOnRemoveListener(onClose: MNAction?) {
        // The listener is set even while the button is hidden, because toggleRemoveLink only
        // changes visibility. With a null action the tap does nothing.
        binding.linkRemoveButton.setOnClickListener { onClose?.invoke() }
    }
}
