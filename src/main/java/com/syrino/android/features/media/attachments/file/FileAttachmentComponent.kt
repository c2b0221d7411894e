/*
 * Binds a file attachment to its file view: the tap listener is set once when the layout is built,
 * while the name, content type and remove action are applied on each populate.
 */
package com.syrino.android.features.media.attachments.file

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentFileAttachmentBinding
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * An attached file; tapping it hands the file to the attachment's click handler, which downloads
 * it.
 */
class FileAttachmentComponent(model: MediaAttachmentModel, val fileAttachment: FileAttachment) :
    BaseComponent<FileAttachmentComponent, MediaAttachmentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentFileAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_file_attachment

    override fun onInitializeLayout(view: View) {
        // The handler receives the FileAttachment object itself, not its URL.
        binding.fileView.setOnClickListener { model.signalClick(fileAttachment) }
    }

    override fun onPopulateView() {
        binding.fileView.setFile(fileAttachment.fileName, fileAttachment.asset.contentType)
        // The remove action exists only while the model has a draft; it then calls signalRemove,
        // which clears the draft's attachment and marks the model dirty.
        binding.fileView.setOnRemoveClickListener(if (model.isRemovable) ({ model.signalRemove() }) else null)
    }

    override fun onRenderLayout() = Unit
}
