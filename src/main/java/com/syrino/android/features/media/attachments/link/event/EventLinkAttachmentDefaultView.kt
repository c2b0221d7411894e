/*
 * Inflates the full-size event link layout into this ConstraintLayout; callers can only show, hide
 * and wire its remove button.
 */
package com.syrino.android.features.media.attachments.link.event

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.EmbeddedEventLinkViewLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.link.base.RemovableLinkAttachmentView

/**
 * Full-size preview of a link to an event: thumbnail, badge, title, date and a button.
 */
class EventLinkAttachmentDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RemovableLinkAttachmentView {

    /**
     * The binding is built once in the constructor, so all views exist before the component first
     * calls in.
     */
    private val binding: EmbeddedEventLinkViewLayoutBinding = EmbeddedEventLinkViewLayoutBinding.bind(inflate(context, R.layout.embedded_event_link_view_layout, this))

    override fun toggleRemoveLink(show: Boolean) {
        binding.linkRemoveButton.visible(show)
    }

    override fun setOnRemoveListener(onClose: MNAction?) {
        // The null check runs on tap, not here: a null action still leaves a listener in place.
        binding.linkRemoveButton.setOnClickListener { onClose?.invoke() }
    }
}
