package com.syrino.android.features.content.composer.toolbar

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [ComposerToolbarOptionMenuComponent]: what choosing an option does (it hears the
 * option's event name), whether the menu goes back to its first page afterwards, and what undo does.
 */
class ComposerToolbarOptionMenuModel : BaseComponentModel<ComposerToolbarOptionMenuModel>() {
    var onEventOptionClick: MNConsumer<String>? = null
    var resetMenuOnEventClick: Boolean = false
    var onUndoClick: MNAction? = null
}
