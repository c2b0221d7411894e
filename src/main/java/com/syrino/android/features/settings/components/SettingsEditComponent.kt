package com.syrino.android.features.settings.components

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSettingsEditBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [SettingsEditModel]: a title that opens an editor holding the saved value; save hands the
 * edited text to the model's save handler and closes the editor once the save went through, cancel
 * drops the edit.
 */
class SettingsEditComponent(model: SettingsEditModel) : BaseComponent<SettingsEditComponent, SettingsEditModel>(model)
{
    //region Properties
    val binding by AutoComponentViewBinding(this, ComponentSettingsEditBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_settings_edit

    /** A tap on the row opens or closes the editor; closing drops the edit. */
    override fun onClick()
    {
        with(model) {
            isExpanded = !isExpanded
            dirtyText = inputText
        }
        markDirty()
    }

    override fun onInitializeLayout(view: View)
    {
        attachViewClickListener(binding.toggleIcon)
        binding.inputEdit.doAfterTextChanged { model.dirtyText = it?.toString().orEmpty() }
        binding.inputEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.iconSave.callOnClick() else false
        }
        binding.iconSave.setOnClickListener {
            model.signalSave { saved ->
                if (saved) {
                    model.inputText = model.dirtyText
                    model.isExpanded = false
                }
                markDirty()
            }
        }
        binding.iconCancel.setOnClickListener {
            model.isExpanded = false
            model.dirtyText = model.inputText
            markDirty()
        }
    }

    override fun onPopulateView()
    {
        with(model) {
            binding.title.setText(title)
            binding.inputEdit.hint = editorHint.get(viewContext)
            if (binding.inputEdit.text?.toString() != dirtyText) binding.inputEdit.setText(dirtyText)
        }
    }

    override fun onRenderLayout()
    {
        binding.editorLayout.visible(model.isExpanded)
        binding.editorDivider.visible(model.isExpanded)
    }

    override fun onShowSpinner(busy: Boolean)
    {
        super.onShowSpinner(busy)
        binding.spinner.visible(busy)
        binding.iconLayout.visible(!busy)
    }
    //endregion Lifecycle
}
