/*
 * Builds a one-line password EditText beside a toggle image. The toggle's icon and spoken label
 * follow whatever transformation method the field holds, and its clicks go to a tagged listener
 * with tag 28.
 */
package inputfields

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.clicks.TaggedClickListener

/**
 * A password field with a button that shows or masks what was typed.
 */
class PasswordInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var passwordField: EditText? = EditText(context)
        private set

    private val toggleButton = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        passwordField?.let { field ->
            field.isSingleLine = true
            field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            field.transformationMethod = PasswordTransformationMethod.getInstance()
            // Zero width with weight 1 lets the field take whatever width the toggle leaves.
            addView(field, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        toggleButton.setOnClickListener(TaggedClickListener(this, 28))
        addView(toggleButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Runs last, so the toggle reads the masking set just above; the field starts masked, so
        // the toggle offers "Show password".
        refreshToggleState()
    }

    /**
     * Shows the toggle as "show" while the password is masked and as "hide" while it is shown.
     */
    fun refreshToggleState() {
        // Only the transformation method counts here: a null field, or any other method, reads as
        // shown.
        val masked = passwordField?.transformationMethod is PasswordTransformationMethod
        toggleButton.setImageResource(if (masked) android.R.drawable.ic_menu_view else android.R.drawable.ic_menu_close_clear_cancel)
        toggleButton.contentDescription = if (masked) "Show password" else "Hide password"
    }
}
