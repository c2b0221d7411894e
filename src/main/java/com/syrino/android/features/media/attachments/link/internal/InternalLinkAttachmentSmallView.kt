/*
 * A compact internal link preview whose only behaviour here is its remove button: callers choose
 * whether it shows and what a tap on it runs.
 */
package com.syrino.android.features.media.attachments.link.internal

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.EmbeddedInternalLinkSmallViewLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.link.base.RemovableLinkAttachmentView

/**
 * Compact preview of a link to a page of the network.
 */
class InternalLinkAttachmentSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RemovableLinkAttachmentView {

    /**
     * Inflating with this view as parent attaches the layout's children to it, and bind finds them
     * by id, so the binding is ready from construction.
     */
    private val binding: EmbeddedInternalLinkSmallViewLayoutBinding = EmbeddedInternalLinkSmallViewLayoutBinding.bind(inflate(context, R.layout.embedded_internal_link_small_view_layout, this))

    override fun toggleRemoveLink(show: Boolean) {
        binding.linkRemoveButton.visible(show)
    }

    override fun setOnRemoveListener(onClose: MNAction?) {
        // Each call replaces the earlier listener; with a null action the button stays clickable
        // but a tap does nothing.
        binding.linkRemoveButton.setOnClickListener { onClose?.invoke() }
    }
}
