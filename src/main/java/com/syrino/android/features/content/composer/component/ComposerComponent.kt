/*
 * Binds the post composer's text field and attachment preview to a DraftQuickPost. Each user edit
 * goes through onTextChanged. It drops broken mention spans and copies the text into the draft,
 * both with its spans and as a plain string. It then reports the mention term at the cursor and
 * the content change to the model's callbacks. A member picked elsewhere reaches this component as
 * the model's pending mention and is inserted at the next populate. updatingText keeps these
 * programmatic edits away from the watcher.
 */
package com.syrino.android.features.content.composer.component

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.syrino.android.R
import com.syrino.android.databinding.ComposerComponentBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.composer.adapters.MentionedMember
import com.syrino.android.features.media.attachments.MediaAttachmentComposite
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The field a post is written in, and its attachment below. Mentions are spans over the members'
 * names in the text; the draft keeps the text with them.
 */
class ComposerComponent(model: ComposerComponentModel) : BaseComponent<ComposerComponent, ComposerComponentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComposerComponentBinding.bind(it) }

    /**
     * The attachment model works on the same draft as the text.
     */
    private val attachmentModel = MediaAttachmentModel().apply { draft = model.draftPost }
    val attachmentComponent = MediaAttachmentComposite(attachmentModel)

    /**
     * True while the code itself sets the text, so that the TextWatcher ignores that edit.
     */
    private var updatingText = false

    /**
     * The screen the composer's requests are made for.
     */
    val subscriptionContext: SubscriptionHandler
        get() = this

    override fun getLayoutResource(): Int = R.layout.composer_component

    override fun onInitializeLayout(view: View) {
        detachRootViewClickListener()
        attachmentComponent.attachRootView(binding.attachmentPreviewLayout.root)
        attachmentModel.onRemoveHandler = {
            model.draftPost.refreshDirtyState()
            model.onContentChanged?.invoke()
        }
        binding.multipleChoiceLayout.root.visible(false)
        binding.publicPollLayout.root.visible(false)
        binding.contentInputLimit.visible(false)
        binding.linkSpinner.visible(false)
        binding.tipRemoveBgImageButton.visible(false)
        binding.tipSwitchToCroppedButton.visible(false)
        updatingText = true
        // The spans are restored only when the saved mentions still match the plain content;
        // otherwise the plain text is used and the spans are lost. Example: mentions "Hi Ann" with
        // content "Hi Ann!" restores the plain "Hi Ann!".
        binding.contentEditText.setText(
            model.draftPost.mentions?.takeIf { it.toString() == model.draftPost.content } ?: model.draftPost.content
        )
        updatingText = false
        binding.contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (updatingText || s == null) return
                onTextChanged(s)
            }
        })
    }

    private fun onTextChanged(text: Editable) {
        // A mention whose name was edited is no longer a mention.
        text.getSpans(0, text.length, MentionSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // A negative start means the span is no longer attached. Example: deleting the last
            // "e" of "Ann Lee" leaves "Ann Le", which differs from the name, so the span is
            // removed.
            if (start < 0 || text.substring(start, end) != span.mention.suggestiblePrimaryText) text.removeSpan(span)
        }
        val draft = model.draftPost
        // The draft is updated before the callbacks below run, so they see the new text.
        draft.mentions = MentionsEditable(text)
        draft.updateContent(text.toString())
        draft.refreshDirtyState()
        model.onMentionSearch?.invoke(mentionTermAtCursor(text))
        model.onContentChanged?.invoke()
    }

    /**
     * What follows the "@" the cursor is in, if any.
     */
    private fun mentionTermAtCursor(text: Editable): String? {
        val cursor = binding.contentEditText.selectionEnd.takeIf { it >= 0 } ?: text.length
        val before = text.substring(0, cursor.coerceAtMost(text.length))
        val at = before.lastIndexOf('@')
        // The "@" must begin the text or follow whitespace, so "mail@x" yields null.
        if (at < 0 || (at > 0 && !before[at - 1].isWhitespace())) return null
        if (text.getSpans(at, at + 1, MentionSpan::class.java).isNotEmpty()) return null
        val term = before.substring(at + 1)
        // A term is dropped once it spans a line break or grows past 30 characters; a lone "@"
        // gives an empty term, not null.
        return if (term.contains('\n') || term.length > 30) null else term
    }

    /**
     * Replaces the "@" being typed by [mention]'s name.
     */
    private fun insertMention(mention: MentionedMember) {
        val text = binding.contentEditText.text ?: return
        val cursor = binding.contentEditText.selectionEnd.takeIf { it >= 0 } ?: text.length
        val at = text.substring(0, cursor).lastIndexOf('@')
        if (at < 0) return
        val name = mention.fullName
        updatingText = true
        // Example: in "Hi @An" with the cursor at 6, at is 3. Picking "Ann Lee" gives "Hi Ann Lee
        // ", a span from 3 to 10 and the cursor at 11.
        text.replace(at, cursor, "$name ")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span, and the
        // trailing space stays outside it.
        text.setSpan(MentionSpan(mention), at, at + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        updatingText = false
        binding.contentEditText.setSelection(at + name.length + 1)
        // Called by hand because the watcher ignored this edit.
        onTextChanged(text)
    }

    override fun onPopulateView() {
        // Consuming the pending mention clears it, so each picked member is inserted once.
        model.consumePendingMention()?.let { insertMention(MentionedMember(it)) }
        binding.contentEditText.hint = model.hint.get(getViewContext())
        attachmentModel.attachment = model.draftPost.toAttachment()
        attachmentComponent.renderAndPopulate()
    }

    override fun onRenderLayout() = Unit

    fun focusInput() {
        binding.contentEditText.requestFocus()
    }

    /**
     * Looks up the members for the mention being typed again (none when no mention is), and keeps its
     * query token in the draft.
     */
    fun refreshSuggestions() {
        val text = binding.contentEditText.text ?: return
        model.draftPost.suggestionsQuery = binding.contentEditText.queryTokenIfValid
        model.onMentionSearch?.invoke(mentionTermAtCursor(text))
    }
}
