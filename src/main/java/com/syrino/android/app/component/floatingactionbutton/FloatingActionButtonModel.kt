package com.syrino.android.app.component.floatingactionbutton

import androidx.annotation.DrawableRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [FloatingActionButtonComponent]: the icon and, when set, the button's color (the
 * theme's button color otherwise). A tap goes to the model's click handler.
 */
class FloatingActionButtonModel : BaseComponentModel<FloatingActionButtonModel>()
{
    @DrawableRes
    var iconRes: Int = android.R.drawable.ic_input_add

    var backgroundColor: MNColor = MNColor.EMPTY
    var iconColor: MNColor = MNColor.white
}
