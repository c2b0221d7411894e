package com.syrino.android.ui.components.subcomponent.title

import androidx.annotation.DimenRes
import com.syrino.android.R

/**
 * An empty gutter item that only takes up width.
 */
class SpacerGutterModel : BaseGutterModel<SpacerGutterModel>()
{
    @DimenRes
    var widthRes: Int = R.dimen.title_gutter_height

    fun setWidthRes(@DimenRes widthRes: Int): SpacerGutterModel = apply { this.widthRes = widthRes }
}
