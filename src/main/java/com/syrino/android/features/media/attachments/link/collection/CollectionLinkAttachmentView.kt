/*
 * Inflates the collection link layout into itself and exposes only the remove button, whose
 * visibility and tap action the component sets.
 */
package com.syrino.android.features.media.attachments.link.collection

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.EmbeddedCollectionLinkViewLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.link.base.RemovableLinkAttachmentView

/**
 * Preview of a link to a collection: its title, the avatars of what it holds and a button.
 */
class CollectionLinkAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RemovableLinkAttachmentView {

    /**
     * inflate with this view as root attaches the layout's children here and returns this view,
     * which bind then searches.
     */
    private val binding: EmbeddedCollectionLinkViewLayoutBinding = EmbeddedCollectionLinkViewLayoutBinding.bind(inflate(context, R.layout.embedded_collection_link_view_layout, this))

    override fun toggleRemoveLink(show: Boolean) {
        binding.linkRemoveButton.visible(show)
    }

    override fun setOnRemoveListener(onClose: MNAction?) {
        // A listener is installed even for a null action, so the button stays clickable and a tap
        // with no action does nothing.
        binding.linkRemoveButton.setOnClickListener { onClose?.invoke() }
    }
}
