/*
 * Routes focus changes to one of several behaviours picked by an integer type, casting target to
 * the matching component, EditText array or Material end-icon delegate. The edit-component types
 * pass focus on to their models and may open the keyboard, and type 3 may hide it. Type 4 and
 * above drive the Material delegates' icon state by name through callHidden and setHiddenField.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import android.view.View
import android.widget.EditText
import com.google.android.material.internal.ViewUtils
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.ui.components.LegacyEditComponent
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.EndIconDelegate
import compat.callHidden
import compat.setHiddenField

/**
 * Focus listener whose behaviour for [target] is chosen by [type].
 */
class FocusChangeListener(val target: Any, val type: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val component = target as LinkEditComponent
                component.model.onEditorFocusListener?.accept(hasFocus)
                // Runs on every focus change, whether focus was gained or lost.
                component.model.markDirty()
            }
            1 -> {
                val component = target as LegacyEditComponent
                // The keyboard opens only when focus is gained, events are not suspended and the
                // model is enabled.
                if (!component.model.areEventsSuspended() && hasFocus && component.model.isEnabled) {
                    AppUtil.showKeyboard(component.inputEditText)
                }
            }
            2 -> {
                val component = target as EditComponent
                if (!component.model.areEventsSuspended() && hasFocus && component.model.isEnabled) {
                    AppUtil.showKeyboard(component.binding.fieldInput)
                }

                // Unlike the keyboard call, these two run even while events are suspended and also
                // on focus loss.
                component.model.signalFocusChanged(hasFocus)
                component.renderAndPopulate()
            }
            3 -> {
                val editFields = target as Array<EditText>
                // Keep the keyboard while any of the fields still has focus
                for (editField in editFields) {
                    if (editField.hasFocus()) {
                        return
                    }
                }
                ViewUtils.hideKeyboard(view, false)
            }
            4 -> {
                val delegate = target as ClearTextEndIconDelegate
                val c = ClearTextEndIconDelegate::class.java
                // The icon is animated towards whatever shouldBeVisible reports at this moment.
                delegate.callHidden<Unit>(c, "animateIcon", delegate.callHidden<Boolean>(c, "shouldBeVisible"))
            }
            else -> {
                val holder = target as DropdownMenuEndIconDelegate
                holder.setHiddenField(DropdownMenuEndIconDelegate::class.java, "editTextHasFocus", hasFocus)
                holder.callHidden<Unit>(EndIconDelegate::class.java, "refreshIconState")

                // On focus loss the end icon is unchecked and the popup dirty flag is cleared;
                // gaining focus leaves both unchanged.
                if (!hasFocus) {
                    holder.callHidden<Unit>(DropdownMenuEndIconDelegate::class.java, "setEndIconChecked", false)
                    holder.setHiddenField(DropdownMenuEndIconDelegate::class.java, "dropdownPopupDirty", false)
                }
            }
        }
    }
}
