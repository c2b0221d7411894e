package com.syrino.android.features.invite.components

import android.content.res.ColorStateList
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.databinding.ComponentClipboardFieldBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [ClipboardFieldModel]: the text, and a button that puts it on the clipboard.
 */
class ClipboardFieldComponent(model: ClipboardFieldModel) : BaseComponent<ClipboardFieldComponent, ClipboardFieldModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentClipboardFieldBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_clipboard_field

    override fun onInitializeLayout(view: View)
    {
        detachRootViewClickListener()
        binding.clipboardButton.setOnClickListener { copy() }
    }

    override fun onPopulateView()
    {
        binding.textToCopy.text = model.copyableContent
        binding.clipboardButton.setIcon(model.componentStyle.buttonIcon)
    }

    override fun onRenderLayout()
    {
        with(model) {
            binding.textToCopy.setTextColor(componentStyle.computeTextColor())
            binding.clipboardButton.setIconColor(componentStyle.computeButtonColor())
            if (!fieldBackgroundColor.isEmpty())
            {
                rootView.backgroundTintList = ColorStateList.valueOf(fieldBackgroundColor.get(viewContext))
            }
        }
    }
    //endregion Lifecycle

    //region Events
    /** Copies the text; nothing is copied before the text has arrived. */
    private fun copy()
    {
        if (model.copyableContent.isEmpty()) return
        AppUtil.setClipboardText(model.copyableContent)
        model.onAfterCopied?.invoke()
    }
    //endregion Events
}
