package com.syrino.android.features.media.attachments.link.external

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.EmbeddedExternalLinkViewLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.link.base.RemovableLinkAttachmentView

/**
 * Full-size preview of a link to an outside web page: thumbnail, site icon, title, description and a button.
 */
class ExternalLinkAttachmentDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RemovableLinkAttachmentView {

    private val binding: EmbeddedExternalLinkViewLayoutBinding = EmbeddedExternalLinkViewLayoutBinding.bind(inflate(context, R.layout.embedded_external_link_view_layout, this))

    override fun toggleRemoveLink(show: Boolean) {
        binding.linkRemoveButton.visible(show)
    }

    override fun setOnRemoveListener(onClose: MNAction?) {
        binding.linkRemoveButton.setOnClickListener { onClose?.invoke() }
    }
}
