package com.syrino.android.models.view

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.syrino.android.R
import com.syrino.android.data.constants.IconSize

/**
 * Button sizes: the size of the icon, the gap between icon and text and the text appearance of
 * each. WRAP is as large as its content, with the standard text.
 */
enum class ButtonSize(val iconSize: IconSize, @DimenRes val iconToTextPadding: Int, @StyleRes val textStyleRes: Int)
{
    TINY(IconSize.SIZE_16, R.dimen.space_2, R.style.StandardAppearance_Button_Small),
    SMALL(IconSize.SIZE_16, R.dimen.space_8, R.style.StandardAppearance_Button),
    LARGE(IconSize.SIZE_24, R.dimen.space_8, R.style.StandardAppearance_Button_Large),
    WRAP(IconSize.SIZE_16, R.dimen.space_8, R.style.StandardAppearance_Button)
}
