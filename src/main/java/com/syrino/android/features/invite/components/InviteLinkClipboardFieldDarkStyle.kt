package com.syrino.android.features.invite.components

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.ifDarkLight

/**
 * The invite link field on a dark background: light text and button.
 */
class InviteLinkClipboardFieldDarkStyle : ClipboardFieldStyle()
{
    override fun computeTextColor(): MNColor = ifDarkLight(MNColor.white, MNColor.textPrimaryColor)

    override fun computeButtonColor(): MNColor = ifDarkLight(MNColor.grey_5, MNColor.textSecondaryColor)
}
