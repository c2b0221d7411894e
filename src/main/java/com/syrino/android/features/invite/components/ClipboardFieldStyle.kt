package com.syrino.android.features.invite.components

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.ifDarkLight

/**
 * Colours of a [ClipboardFieldComponent]: the copied text and the copy button.
 */
open class ClipboardFieldStyle
{
    open fun computeTextColor(): MNColor = ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)

    open fun computeButtonColor(): MNColor = ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor)

    /** The icon of the copy button. */
    open val buttonIcon: Int get() = R.drawable.ic_link

    /** The toast shown once the text is on the clipboard. */
    open val successMessage: Int get() = R.string.invite_referral_link_copied
}
