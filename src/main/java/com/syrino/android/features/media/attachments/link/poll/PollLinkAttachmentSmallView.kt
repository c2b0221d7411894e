/*
 * A compact poll link preview. populate sets the question text and shows the image only when its
 * address is non-blank, loading it in that case. Callers also decide whether the remove button
 * shows and what a tap on it runs.
 */
package com.syrino.android.features.media.attachments.link.poll

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.EmbeddedPollLinkSmallViewLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.link.base.RemovableLinkAttachmentView

/**
 * Compact preview of a link to a poll.
 */
class PollLinkAttachmentSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RemovableLinkAttachmentView {

    /**
     * Inflating with this view as parent adds the layout's children to it, so bind can look them
     * up by id right away.
     */
    private val binding: EmbeddedPollLinkSmallViewLayoutBinding = EmbeddedPollLinkSmallViewLayoutBinding.bind(inflate(context, R.layout.embedded_poll_link_small_view_layout, this))

    /** Shows the poll's question and its image. */
    fun populate(link: PollLinkAttachment) {
        binding.linkQuestion.text = link.title
        // Set on each call, so repopulating with a poll that has no image hides the old picture. A
        // blank address, whitespace included, leaves the image hidden.
        binding.linkBackground.visible(link.imageUrl.isNotBlank())
        // Loading happens only when the image will show, so a hidden image costs no request.
        if (link.imageUrl.isNotBlank()) binding.linkBackground.loadThumbnail(link.imageUrl)
    }

    override fun toggleRemoveLink(show: Boolean) {
        binding.linkRemoveButton.visible(show)
    }

    override fun setOnRemoveListener(onClose: MNAction?) {
        // Each call drops the previous listener; a null action makes the button's tap a no-op.
        binding.linkRemoveButton.setOnClickListener { onClose?.invoke() }
    }
}
