package com.syrino.android.ui.dialogs

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.ui.fragments.component.BaseComponentFragment

/**
 * The older small dialog: a title, a subtitle, a list of actions and the gutter buttons at its
 * foot, as a [SmallDialogBuilder] sets them. Choosing an action or a gutter closes the dialog and
 * then runs what was chosen.
 */
open class LegacySmallDialog : SmallContainerDialog()
{
    internal var title: MNString = MNString.EMPTY
    internal var subtitle: MNString = MNString.EMPTY
    internal val actions = mutableListOf<ActionWithTitle>()
    internal val gutters = mutableListOf<ActionWithTitle>()
    internal var autoDismissOnOutsideClick = true

    override fun onCreateInitialContainer(): BaseComponentFragment =
        SmallDialogFragment().also { it.owner = this }

    override fun dismissOnOutsideClick(): Boolean = autoDismissOnOutsideClick

    /** Closes the dialog, then does what choosing [action] does. */
    fun choose(action: ActionWithTitle)
    {
        dismiss { action.run() }
    }
}
