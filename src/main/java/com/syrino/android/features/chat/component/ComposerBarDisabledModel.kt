/*
 * Holds the one message shown by ComposerBarDisabledComponent as an MNString, which starts as
 * MNString.EMPTY. Each setter replaces it from an MNString, a plain String or a string resource
 * id, and returns the model itself so that calls can be chained.
 */
package com.syrino.android.features.chat.component

import androidx.annotation.StringRes
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ComposerBarDisabledModel : BaseComponentModel<ComposerBarDisabledModel>() {
//################# PUBLIC FIELDS #########################
    fun getMessage(): MNString = message

//################# PRIVATE AND PROTECTED FIELDS ##########
    private var message: MNString = MNString.EMPTY

//################# PUBLIC METHODS ########################
    fun setMessage(text: MNString): ComposerBarDisabledModel
    {
        this.message = text
        return this
    }

    fun setMessage(text: String): ComposerBarDisabledModel
    {
        this.message = MNString.fromString(text)
        return this
    }

    fun setMessageRes(@StringRes stringId: Int): ComposerBarDisabledModel
    {
        this.message = MNString.fromStringRes(stringId)
        return this
    }

    /**
     * Resets the message by passing MNString.EMPTY through the MNString overload of setMessage.
     */
    fun clearMessage(): ComposerBarDisabledModel
    {
        return setMessage(MNString.EMPTY)
    }
}
