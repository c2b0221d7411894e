/*
 * Binds an EditModel to an input field with a floating title, left and right messages and a length
 * counter. Typed text flows from the TextWatcher to the model, after which the hint and counter
 * are redrawn. Text flows the other way in onPopulateView, guarded by ignoreTextChange so the
 * model is not told about its own text. Focus changes go to the model, editor actions go to a
 * listener built on this component, and a click on the component moves focus into the field.
 */
package com.syrino.android.app.component.edit

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.ui.callbacks.EditorActionListener
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentEditBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A text field with a floating hint and messages under it. What is typed goes to the model,
 * which tells its listener; the model's text is shown without being reported back.
 */
class EditComponent(model: EditModel) : BaseComponent<EditComponent, EditModel>(model)
{
    val binding by AutoComponentViewBinding(this) { ComponentEditBinding.bind(it) }

    /**
     * True only while onPopulateView writes the model's text into the field, so the watcher skips
     * that change.
     */
    private var ignoreTextChange = false

    override fun getLayoutResource(): Int = R.layout.component_edit

    override fun onInitializeLayout(view: View)
    {
        binding.fieldInput.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?)
            {
                // Edits are also dropped while the model has its events suspended, so the model
                // hears nothing then.
                if (ignoreTextChange || model.areEventsSuspended()) return
                model.signalTextChanged(editable?.toString().orEmpty())
                // The hint and the counter both read the field's text, so they are redrawn after
                // each reported edit.
                renderHint()
                renderLimit()
            }
        })
        binding.fieldInput.setOnFocusChangeListener { _, hasFocus ->
            model.signalFocusChanged(hasFocus)
            // renderHint reads model.hasFocus, so it runs after the model has heard the new focus.
            renderHint()
        }
        binding.fieldInput.setOnEditorActionListener(EditorActionListener(this, 2))
    }

    override fun onClick()
    {
        // Focus is moved only when the model is enabled and its events are not suspended; the base
        // click handling runs either way.
        if (!model.areEventsSuspended() && model.isEnabled) onFocusRequested()
        super.onClick()
    }

    /**
     * Puts the focus in the field and brings up the keyboard.
     */
    fun onFocusRequested()
    {
        binding.fieldInput.requestFocus()
        AppUtil.showKeyboard(binding.fieldInput)
    }

    override fun requestFocus(): EditComponent
    {
        // Before the view exists there is no field to focus, so the call does nothing but still
        // returns this for chaining.
        if (hasRootView()) onFocusRequested()
        return this
    }

    override fun onRenderLayout()
    {
        binding.fieldInput.isEnabled = model.isEnabled
        binding.fieldInput.inputType = model.inputType
        // A maxLength of 0 or less means no limit. The filters are then set to an empty array, so
        // an earlier limit does not linger.
        binding.fieldInput.filters = if (model.maxLength > 0) arrayOf(InputFilter.LengthFilter(model.maxLength)) else arrayOf()
        binding.fieldLeftMessage.setTextColor(
            (if (model.hasError) MNColor.textWarningColor else MNColor.textSecondaryColor).get(this))
        binding.fieldRightMessage.setTextColor(MNColor.textSecondaryColor.get(this))
        binding.fieldIconRight.visible(false)
    }

    override fun onPopulateView()
    {
        val text = model.inputText.get(this)
        // The text is written only when it differs, so an unchanged model leaves the cursor alone.
        // For example, "abc" in both the model and the field skips the write.
        if (binding.fieldInput.text.toString() != text)
        {
            ignoreTextChange = true
            binding.fieldInput.setText(text)
            binding.fieldInput.setSelection(binding.fieldInput.text?.length ?: 0)
            ignoreTextChange = false
        }
        val leftMessage = model.leftMessageText.get(this)
        // A blank message hides its view, so an empty message leaves no gap under the field.
        binding.fieldLeftMessage.visible(leftMessage.isNotBlank())
        binding.fieldLeftMessage.text = leftMessage
        val rightMessage = model.rightMessageText.get(this)
        binding.fieldRightMessage.visible(rightMessage.isNotBlank())
        binding.fieldRightMessage.text = rightMessage
        // The model's record of changed properties is emptied here, after all of them have been
        // shown.
        model.changedProperties.clear()
        renderHint()
        renderLimit()
    }

    /**
     * The hint sits in the empty field, and floats above it once the field has text or focus.
     */
    private fun renderHint()
    {
        val hint = model.hint.get(this)
        // For example, an empty field without focus gives false, so the hint stays inside the
        // field and the title is hidden.
        val floats = binding.fieldInput.text?.isNotEmpty() == true || model.hasFocus
        binding.floatLayout.visible(floats && hint.isNotBlank())
        binding.fieldTitleFloat.text = hint
        // The separate hint view is always hidden in favour of the field's own hint. That hint is
        // cleared while the title floats, so the text never shows twice.
        binding.fieldHint.visible(false)
        binding.fieldInput.hint = if (floats) "" else hint
    }

    private fun renderLimit()
    {
        binding.fieldInputLimit.visible(model.maxLength > 0)
        // The count comes from the field, not the model. For example, 12 typed characters with a
        // limit of 50 show "12/50".
        if (model.maxLength > 0) binding.fieldInputLimit.text = "${binding.fieldInput.text?.length ?: 0}/${model.maxLength}"
    }
}
