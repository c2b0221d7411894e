package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import androidx.annotation.DimenRes
import com.syrino.android.R
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.ui.components.subcomponent.BaseSubComponentModel

/**
 * Model of an item in a title's left, center or right gutter. The title lays items out with the
 * model's horizontal margins and lets each item align its colors with the title's color style.
 */
abstract class BaseGutterModel<M : BaseGutterModel<M>> : BaseSubComponentModel<M>()
{
    @DimenRes
    var leftMarginRes: Int = R.dimen.pixel_0dp
        private set

    @DimenRes
    var rightMarginRes: Int = R.dimen.pixel_0dp
        private set

    /**
     * Shows a pulsing coachmark on the item.
     */
    var coachmarkShown: Boolean = false

    val showCoachmark: Boolean
        get() = coachmarkShown

    /**
     * Adapts the item's colors to the title's color style and theme before the item is created.
     */
    open fun alignColors(colorStyle: TitleColorStyle, theme: ThemeData, context: Context): M = self()

    fun setLeftMarginRes(@DimenRes marginRes: Int): M
    {
        leftMarginRes = marginRes
        return self()
    }

    fun setRightMarginRes(@DimenRes marginRes: Int): M
    {
        rightMarginRes = marginRes
        return self()
    }

    fun setDefaultLeftMargin(): M = setLeftMarginRes(R.dimen.default_horizontal_margin)

    fun setDefaultRightMargin(): M = setRightMarginRes(R.dimen.default_horizontal_margin)
}
