package com.syrino.android.features.content.shared

import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [MemberListComponent]: the [member] of the row, and whether the row shows the
 * member's whole bio ([isExpanded]).
 */
class MemberListModel(var member: MemberData = MemberData()) : BaseComponentModel<MemberListModel>()
{
    private var expanded = false

    fun isExpanded(): Boolean = expanded

    fun setExpanded(expanded: Boolean): MemberListModel = apply { this.expanded = expanded }
}
