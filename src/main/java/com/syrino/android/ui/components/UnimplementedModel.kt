/*
 * Holds the placeholder's message, whether it may be dismissed, and the dismiss action, which
 * signalDismissClick runs when one is set.
 */
package com.syrino.android.ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

@StabilityInferred(parameters = 0)
class UnimplementedModel : BaseComponentModel<UnimplementedModel>() {
    var message: MNString = MNString.EMPTY
    var allowDismiss: Boolean = true
    /**
     * Null by default, so a dismiss tap does nothing until a caller assigns an action.
     */
    var onDismissClicked: MNAction? = null

    fun setMessage(@StringRes stringId: Int): UnimplementedModel {
        message = MNString.fromStringRes(stringId)
        return this
    }

    fun signalDismissClick() {
        onDismissClicked?.run()
    }
}
