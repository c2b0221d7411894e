package com.syrino.android.features.profile.components

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [LinkEditComponent]: the link the typed URL resolved to, whether resolving it failed,
 * and who hears of the field's editor action and focus changes.
 */
class LinkEditModel : BaseComponentModel<LinkEditModel>()
{
    var hasError: Boolean = false

    var resolvedLink: EmbeddedLinkData = EmbeddedLinkData()

    val hasResolvedLink: Boolean
        get() = resolvedLink.isNotEmpty()

    /** Told of the field's editor actions (their action id). */
    var onEditorActionListener: MNConsumer<Int>? = null

    /** Told when the field gains (true) or loses (false) the focus. */
    var onEditorFocusListener: MNConsumer<Boolean>? = null
}
