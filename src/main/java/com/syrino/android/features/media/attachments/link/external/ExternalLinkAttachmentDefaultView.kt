package com.syrino.android.features.media.attachments.link.external

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.databinding.EmbeddedExternalLinkViewLayoutBinding
import com.syrino.android.extensions.visible

/**
 * The preview of a link to another site: its image, title, description and site.
 */
class ExternalLinkAttachmentDefaultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: EmbeddedExternalLinkViewLayoutBinding =
        EmbeddedExternalLinkViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(link: EmbeddedLinkData) {
        binding.linkTitle.text = link.title.ifBlank { link.url }
        binding.linkDescription.text = link.description
        binding.linkDescription.visible(link.description.isNotBlank())
        binding.linkThumbnail.visible(link.imageUrl.isNotBlank())
        if (link.imageUrl.isNotBlank()) binding.linkThumbnail.loadThumbnail(link.imageUrl)
    }

    fun setOnRemoveClickListener(onRemove: (() -> Unit)?) {
        binding.linkRemoveButton.visible(onRemove != null)
        binding.linkRemoveButton.setOnClickListener { onRemove?.invoke() }
    }
}
