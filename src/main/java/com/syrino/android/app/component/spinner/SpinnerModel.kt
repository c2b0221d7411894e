package com.syrino.android.app.component.spinner

import com.syrino.android.data.constants.IconSize
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.SpinnerView

/**
 * Model of a [SpinnerComponent]: the spinner's size and color.
 */
class SpinnerModel : BaseComponentModel<SpinnerModel>()
{
    var size: IconSize = IconSize.SIZE_48
    var color: SpinnerView.Color = SpinnerView.Color.DEFAULT
}
