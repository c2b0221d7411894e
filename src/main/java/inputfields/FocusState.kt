package inputfields

import android.widget.EditText
import com.syrino.android.app.managers.AppUtil

/**
 * Focus of an input field's text: a tap anywhere on the field puts the cursor at the end of its
 * text and brings up the keyboard.
 */
class FocusState(private val field: EditText) {
    fun handleClick() {
        field.requestFocus()
        field.setSelection(field.text?.length ?: 0)
        AppUtil.showKeyboard(field)
    }
}
