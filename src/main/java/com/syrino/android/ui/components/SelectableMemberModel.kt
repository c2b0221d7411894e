package com.syrino.android.ui.components

import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [SelectableMemberListItemComponent]: a member that can be picked from a list.
 */
open class SelectableMemberModel(var memberData: MemberData) : BaseComponentModel<SelectableMemberModel>()
{
    var isSelected: Boolean = false

    /**
     * Whether several members can be picked; a single-pick list shows no check boxes.
     */
    var isMultiSelectEnabled: Boolean = true
}
