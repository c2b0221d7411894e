package com.syrino.android.features.settings.components

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A settings row showing a saved value that opens into an editor. [inputText] is the saved value,
 * [dirtyText] the text being edited; saving hands [dirtyText] to the save handler, which reports
 * through its consumer whether the save went through.
 */
class SettingsEditModel : BaseComponentModel<SettingsEditModel>()
{
    //region Properties
    var title: MNString = MNString.EMPTY
    var editorHint: MNString = MNString.EMPTY
    var inputText: String = ""
    var dirtyText: String = ""
    var isExpanded: Boolean = false

    private var onEditSave: MNBiConsumer<String, MNConsumer<Boolean>>? = null
    //endregion Properties

    //region Fluent Setters
    fun setOnEditSave(handler: MNBiConsumer<String, MNConsumer<Boolean>>) = apply { onEditSave = handler }
    //endregion Fluent Setters

    //region Events
    /**
     * Marks the model busy and hands the edited text to the save handler. When the handler reports
     * back, the model goes idle and [onComplete] receives the result.
     */
    fun signalSave(onComplete: MNConsumer<Boolean>)
    {
        val handler = onEditSave ?: return
        markBusy()
        handler.accept(dirtyText) { saved ->
            markIdle()
            onComplete.accept(saved)
        }
    }
    //endregion Events
}
