package com.syrino.android.features.invite.components

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A text (an invite link) with a button that copies it. [onAfterCopied] runs once the text is on
 * the clipboard.
 */
class ClipboardFieldModel : BaseComponentModel<ClipboardFieldModel>()
{
    var copyableContent: String = ""
    var fieldBackgroundColor: MNColor = MNColor.EMPTY
    var componentStyle: ClipboardFieldStyle = ClipboardFieldStyle()
    var onAfterCopied: (() -> Unit)? = null
}
