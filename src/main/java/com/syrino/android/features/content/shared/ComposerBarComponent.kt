/*
 * Binds the composer bar layout to its model: typing writes into the model's draft and re-checks
 * canCommit, buttons forward taps to the model's signals, and populating copies hint, context text
 * and any requested text into the views. The attachment preview is a nested component whose model
 * shares the same draft, so removing an attachment there marks the bar's model dirty.
 */
package com.syrino.android.features.content.shared

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentComposerBarBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.MediaAttachmentComposite
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The field and buttons of a [ComposerBarModel]: what is typed goes to the draft, the send button
 * is enabled while the draft has something to send, and the draft's attachment shows above.
 */
class ComposerBarComponent(model: ComposerBarModel) : BaseComponent<ComposerBarComponent, ComposerBarModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentComposerBarBinding.bind(it) }

    private val attachmentModel = MediaAttachmentModel().apply { draft = model.draft }

    val attachmentComponent = MediaAttachmentComposite(attachmentModel)

    /**
     * Set while text is written into the field from code, so the watcher does not treat it as a
     * typed edit.
     */
    private var updatingText = false

    override fun getLayoutResource(): Int = R.layout.component_composer_bar

    override fun onInitializeLayout(view: View) {
        detachRootViewClickListener()
        attachmentComponent.attachRootView(binding.attachmentPreviewLayout.root)
        attachmentModel.onRemoveHandler = { model.markDirty() }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Text set from code in onPopulateView returns here; every other change goes to
                // the draft and the send buttons are re-evaluated at once, without waiting for a
                // full render.
                if (updatingText) return
                model.draft.updateContent(s?.toString().orEmpty())
                renderCommitButton()
            }
        })
        binding.commitTextButton.setOnClickListener { model.signalCommit() }
        binding.commitIconButton.setOnClickListener { model.signalCommit() }
        binding.gifButton.setOnClickListener { model.signalGifClick() }
        binding.contextCancel.setOnClickListener { model.signalContextCancel() }
        // Photo, media and file buttons, the attachment expander and suggestions are always hidden
        // in this bar.
        binding.photoButton.visible(false)
        binding.mediaButton.visible(false)
        binding.fileButton.visible(false)
        binding.expandAttachmentsIcon.visible(false)
        binding.suggestionsLayout.visible(false)
    }

    override fun onShowSpinner(busy: Boolean) {
        binding.inputSpinner.visible(busy)
        // The send buttons are re-evaluated whenever the spinner is shown or hidden.
        renderCommitButton()
    }

    override fun onPopulateView() {
        // A requested text, when there is one, replaces the field's content with the cursor placed
        // at its end.
        model.consumeRequestedText()?.let { text ->
            updatingText = true
            binding.inputEdit.setText(text)
            binding.inputEdit.setSelection(text.length)
            updatingText = false
        }
        binding.inputEdit.hint = model.hint.get(getViewContext())
        binding.contextText.text = model.contextText.get(getViewContext())
        // The attachment is rebuilt from the draft on each populate, so the preview follows what
        // the draft holds.
        attachmentModel.attachment = model.draft.toAttachment()
        attachmentComponent.renderAndPopulate()
    }

    override fun onRenderLayout() {
        binding.contextLayout.visible(model.contextText.isNotBlank())
        renderCommitButton()
    }

    private fun renderCommitButton() {
        binding.commitTextButton.isEnabled = model.canCommit
        binding.commitIconButton.isEnabled = model.canCommit
        // Both send buttons follow canCommit, but only the text button is dimmed, to 40 percent
        // opacity, when it is false.
        binding.commitTextButton.alpha = if (model.canCommit) 1f else 0.4f
    }

    fun focusInput() {
        binding.inputEdit.requestFocus()
    }

    /**
     * While an attachment uploads, the bar shows its spinner and nothing can be sent.
     */
    fun setUploading(uploading: Boolean) {
        model.markBusy(uploading)
    }

    /**
     * Shows or hides the options of an attached video.
     */
    fun setVideoOptionsVisible(visible: Boolean) {
        binding.attachmentOptionsContainer.visible(visible)
    }

    /**
     * Shows the draft again: its text, its attachment and whether it can be sent.
     */
    fun refreshComposer() {
        renderAndPopulate()
    }
}
