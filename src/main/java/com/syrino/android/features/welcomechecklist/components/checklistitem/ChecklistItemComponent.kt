package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentChecklistItemBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The checkbox of a welcome checklist card, over the card's model (a [ChecklistItemModel]): ticked
 * once the item is done, a spinner while the card is busy. Tapping it marks the item done.
 */
class ChecklistItemComponent(model: BaseComponentModel<*>) : BaseComponent<ChecklistItemComponent, BaseComponentModel<*>>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentChecklistItemBinding.bind(rootView) }

    override fun getLayoutResource(): Int = R.layout.component_checklist_item

    override fun onInitializeLayout(view: View) {
        rootView.setOnClickListener { (model as? ChecklistItemModel)?.item?.updateProgress(this, true) }
    }

    override fun onPopulateView() {
        val checked = (model as? ChecklistItemModel)?.isChecked == true
        binding.checkboxIcon.visible(!model.isBusy)
        binding.checkboxIcon.setImageResource(if (checked) R.drawable.icon_checkbox_on else R.drawable.icon_checkbox)
        binding.spinner.visible(model.isBusy)
    }

    override fun onRenderLayout() {
    }
}
