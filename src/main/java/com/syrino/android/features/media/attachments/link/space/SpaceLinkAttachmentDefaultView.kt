/*
 * A ConstraintLayout that renders the full-size space link preview. It inflates its own layout
 * into itself and fixes thumbnail rounding and text line limits once in init. It then receives
 * each field through the SpaceLinkAttachmentView setters, which the interface's
 * setWithSpaceLinkAttachment calls in one pass. The action button is built as a primary button
 * themed from Network.current().
 */
package com.syrino.android.features.media.attachments.link.space

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.CornerRadius
import com.syrino.android.databinding.EmbeddedSpaceLinkViewLayoutBinding
import com.syrino.android.extensions.toMNString
import com.syrino.android.extensions.visible
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.models.view.ButtonViewModel

class SpaceLinkAttachmentDefaultView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SpaceLinkAttachmentView {

    /**
     * Passing this as the root attaches the inflated layout to this view, and bind then finds the
     * child views inside it.
     */
    private val binding: EmbeddedSpaceLinkViewLayoutBinding = EmbeddedSpaceLinkViewLayoutBinding.bind(inflate(context, R.layout.embedded_space_link_view_layout, this))

    init {
        binding.linkThumbnail.setRounding(CornerRadius.topOnlyRes(R.dimen.borderRadiusS))
        binding.linkTitle.apply {
            // A title longer than one line, or a description longer than two, is cut off with an
            // ellipsis at the end.
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
        }
        binding.linkDescription.apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
        }
    }

    override fun setActionButtonText(actionText: String?) {
        // A null text hides the button instead of showing an empty one. Any other text builds a
        // fresh primary button model and makes the button visible.
        if (actionText != null) {
            binding.actionButton.setButtonModel(
                ButtonViewModel.asPrimary(
                    actionText.toMNString(),
                    ButtonSize.WRAP,
                    Network.current().theme
                )
            )
            binding.actionButton.visible()
        } else {
            binding.actionButton.visible(false)
        }
    }

    override fun setAvatar(avatarUrl: String) {
        binding.linkAvatar.setAvatarUrl(avatarUrl)
    }

    override fun setDescription(text: String) {
        binding.linkDescription.text = text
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
        // Each call replaces the previous listener, and with a null action the tap does nothing.
        binding.linkRemoveButton.setOnClickListener { onClose?.invoke() }
    }
}
