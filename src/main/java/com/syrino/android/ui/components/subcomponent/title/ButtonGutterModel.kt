/*
 * Holds the text and style of a title gutter button, starting at MNString.EMPTY and FILL_NETWORK;
 * they change only through the setters, which return the model so calls chain.
 */
package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.LegacyButtonStyle

/**
 * A button in the title, such as "Save" or "Next".
 */
class ButtonGutterModel : BaseGutterModel<ButtonGutterModel>()
{
    var text: MNString = MNString.EMPTY
        private set

    var style: LegacyButtonStyle = LegacyButtonStyle.FILL_NETWORK
        private set

    fun setText(text: MNString): ButtonGutterModel = apply { this.text = text }

    fun setStyle(style: LegacyButtonStyle): ButtonGutterModel = apply { this.style = style }
}
