/*
 * Renders a member row with a name, an attribution line, an avatar and a selection checkbox from a
 * SelectableMemberModel. onPopulateView fills in the content and picks the checkbox icon and tint
 * from the selection state. onRenderLayout dims disabled rows and hides the checkbox when
 * multi-select is off.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentSelectableMemberListItemBinding
import com.syrino.android.extensions.getAttributionTitle
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.paintColor
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SelectableMemberListItemComponent(model: SelectableMemberModel) : BaseComponent<SelectableMemberListItemComponent, SelectableMemberModel>(model)
{
    /**
     * Bound to the views of the layout returned by getLayoutResource.
     */
    private val binding by AutoComponentViewBinding(this, ComponentSelectableMemberListItemBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_selectable_member_list_item

    override fun onInitializeLayout(view: View) { }

    override fun onPopulateView()
    {
        binding.userNameText.text = model.memberData.getFullName()
        binding.attributionText.text = model.memberData.getAttributionTitle().get(viewContext)
        // A new Avatar is built on each populate, carrying over the current avatar's
        // updateTrackingMode so that setting survives the rebuild. refreshData then redraws it.
        binding.avatarImage.model = Avatar.createForPerson(model.memberData, binding.avatarImage.model.updateTrackingMode)
        binding.avatarImage.refreshData()

        binding.checkboxIcon.setImageResource(if (model.isSelected) R.drawable.ic_check_circle_32 else R.drawable.ic_circle_32)
        // A selected row takes the current network theme's button color; an unselected row uses a
        // muted color picked by dark or light mode.
        binding.checkboxIcon.paintColor(if (model.isSelected) Network.current().theme.buttonColor else ifDarkLight(MNColor.grey_4, MNColor.iconMutedColor))
    }

    override fun onRenderLayout()
    {
        // A disabled row shows all four views at 30% opacity; an enabled row shows them fully
        // opaque.
        val alpha: Float = if (model.isEnabled) 1f else .3f
        binding.userNameText.alpha = alpha
        binding.attributionText.alpha = alpha
        binding.avatarImage.alpha = alpha
        binding.checkboxIcon.alpha = alpha

        binding.avatarImage.setSize(AvatarSize.SIZE_56)
        // The checkbox is hidden in single-select mode; otherwise its visibility is left as it
        // already is.
        if (!model.isMultiSelectEnabled) binding.checkboxIcon.gone()
    }
}
