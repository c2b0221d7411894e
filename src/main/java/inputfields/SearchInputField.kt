package inputfields

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.clicks.TaggedClickListener
import com.syrino.android.extensions.visible

/**
 * A one-line search field with a clear button that shows only while there is text to clear.
 */
class SearchInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var editText: EditText? = EditText(context)
        private set

    private val clearButton = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        editText?.let { field ->
            field.isSingleLine = true
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = refreshClearState()
            })
            addView(field, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        clearButton.setOnClickListener(TaggedClickListener(this, 26))
        addView(clearButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        refreshClearState()
    }

    /**
     * Shows the clear button when the field holds text and hides it when it is empty.
     */
    fun refreshClearState() {
        clearButton.visible(!editText?.text.isNullOrEmpty())
    }
}
