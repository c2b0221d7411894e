package com.syrino.android.ui.components.containers

import com.syrino.android.data.constants.ColumnWidth
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [HorizontalSplitContainerComponent]: how its left, center and right columns share the
 * width (a [ColumnWidth] value) and whether dividers separate them.
 */
class HorizontalSplitContainerModel : BaseComponentModel<HorizontalSplitContainerModel>()
{
    @ColumnWidth
    var weight: Int = ColumnWidth.EQUAL
        private set

    var showDividers: Boolean = false

    fun setColumnWidth(@ColumnWidth weight: Int): HorizontalSplitContainerModel = apply { this.weight = weight }
}
