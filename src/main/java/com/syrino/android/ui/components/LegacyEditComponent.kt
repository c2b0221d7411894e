package com.syrino.android.ui.components

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.consumers.MultiActionRunnable
import app.ui.callbacks.EditorActionListener
import app.ui.callbacks.FocusChangeListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNTriResponder
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.databinding.LegacyComponentEditBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The older text field: what is typed goes to the model, which tells its listener. A tap or the
 * focus brings up the keyboard while the model is enabled, and the keyboard's action goes to
 * [editorActionResponder].
 */
class LegacyEditComponent(model: EditModel) : BaseComponent<LegacyEditComponent, EditModel>(model)
{
    private val binding by AutoComponentViewBinding(this) { LegacyComponentEditBinding.bind(it) }

    /** The field typed into. */
    val inputEditText: EditText
        get() = binding.fieldInput

    /** Answers the keyboard's action key; true when it has handled it. */
    var editorActionResponder: MNTriResponder<Boolean, LegacyEditComponent, Int, KeyEvent?>? = null

    override fun getLayoutResource(): Int = R.layout.legacy_component_edit

    override fun onInitializeLayout(view: View)
    {
        binding.fieldInput.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?)
            {
                if (!model.areEventsSuspended()) model.signalTextChanged(editable?.toString().orEmpty())
            }
        })
        binding.fieldInput.onFocusChangeListener = FocusChangeListener(this, 1)
        binding.fieldInput.setOnEditorActionListener(EditorActionListener(this, 1))
    }

    override fun onClick()
    {
        MultiActionRunnable(this, 8).run()
    }

    override fun onRenderLayout()
    {
        binding.fieldInput.isEnabled = model.isEnabled
        binding.fieldInput.inputType = model.inputType
        binding.fieldHint.text = model.hint.get(this)
    }

    override fun onPopulateView()
    {
        val text = model.inputText.get(this)
        if (binding.fieldInput.text.toString() != text) binding.fieldInput.setText(text)
    }

    override fun requestFocus(): LegacyEditComponent
    {
        if (hasRootView()) binding.fieldInput.requestFocus()
        return this
    }

    /**
     * Runs the click handler of the model; [longClick] picks the long-click one.
     */
    fun invokeClickListener(longClick: Boolean)
    {
        if (longClick) model.signalLongClick() else model.signalClick()
    }
}
